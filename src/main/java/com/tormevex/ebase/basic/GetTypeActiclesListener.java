package com.tormevex.ebase.basic;

import com.tormevex.ebase.data.TataActicleMenu;

import java.util.List;

/**
 * Hears the menus of a daily list; null when the fetch failed.
 */
public interface GetTypeActiclesListener {
    public void listArticle(List<TataActicleMenu> menus);
}
