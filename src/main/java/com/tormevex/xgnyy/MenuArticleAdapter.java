package com.tormevex.xgnyy;

import android.content.Context;

import com.tormevex.ebase.data.TataActicle;

import java.util.List;

/**
 * The articles of a menu screen: the adapter keeps the activity's own list and refills it in place,
 * so the activity's download walk sees the rows shown.
 */
class MenuArticleAdapter extends ActicleListAdapter {

    MenuArticleAdapter(Context context, List<TataActicle> acticles) {
        super(context, acticles);
    }
}
