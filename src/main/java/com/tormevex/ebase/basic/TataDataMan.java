/*
 * Fetches the content server's article and menu lists by fixed or built paths, and also stores two
 * "seen" flags for the coin tips in preferences. Article lists are parsed with ACTICLES and menu
 * lists with MENUS. Each load…Cache or get… call reads the cache under the same path and with the
 * same parser as its list… call, so the two must stay in step if a path changes. Menu fetches
 * reach a GetTypeActiclesListener through MenusListener, which turns a failure into a null list.
 */
package com.tormevex.ebase.basic;

import com.tormevex.base.http.HttpModuleHandleListener;
import com.tormevex.base.http.SuperDataMan;
import com.tormevex.ebase.data.TataActicle;
import com.tormevex.ebase.data.TataActicleMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * The daily lines, daily menus, category and menu article lists of the content server. Each
 * list… call keeps what came as the cache that the matching load…Cache/get… call returns.
 */
public class TataDataMan extends SuperDataMan {
    private static final String DAILY_LINES = "tata/dailylines.json";
    private static final String NEW_TODAY = "tata/newtoday.json";
    private static final String DAILY = "tata/daily.json";
    /**
     * Preference keys; a missing key reads as false, meaning the tip has not been seen yet.
     */
    private static final String GOLD_TIP = "gold_tip_seen";
    private static final String SILVER_TIP = "silver_tip_seen";
    /**
     * Shared parsers, so that fetch and cache read of a path turn the body into the same list type
     * that the casts below expect.
     */
    private static final Parser ACTICLES = listParser(TataActicle.class);
    private static final Parser MENUS = listParser(TataActicleMenu.class);
    private static final TataDataMan dataMan = new TataDataMan();

    public static TataDataMan getDataMan() {
        return dataMan;
    }

    public void listDailyLines(HttpModuleHandleListener listener) {
        load(DAILY_LINES, ACTICLES, listener);
    }

    public List<TataActicle> getDailyLines() {
        return (List<TataActicle>) loadCache(DAILY_LINES, ACTICLES);
    }

    public void listNewTodayActicle(GetTypeActiclesListener listener) {
        load(NEW_TODAY, MENUS, new MenusListener(listener));
    }

    /**
     * Reads the new-today menus cached by listNewTodayActicle, or gets null if nothing is cached.
     */
    public List<TataActicleMenu> loadNewDailyCache() {
        return (List<TataActicleMenu>) loadCache(NEW_TODAY, MENUS);
    }

    public void listDailyActicle(GetTypeActiclesListener listener) {
        load(DAILY, MENUS, new MenusListener(listener));
    }

    /** The cached daily menus' articles in one list, menu after menu; null when none is cached. */
    public List<TataActicle> loadDailyCache() {
        List<TataActicleMenu> menus = (List<TataActicleMenu>) loadCache(DAILY, MENUS);
        if (menus == null) {
            return null;
        }
        List<TataActicle> acticles = new ArrayList<TataActicle>();
        for (TataActicleMenu menu : menus) {
            // Flattens in order: menus holding 2 and 3 articles give one list of 5, the first
            // menu's articles first.
            acticles.addAll(menu.getActicles());
        }
        return acticles;
    }

    public void listDailyActicleByCategory(String code, HttpModuleHandleListener listener) {
        load("tata/category/" + code + ".json", ACTICLES, listener);
    }

    public List<TataActicle> loadDailyCacheByCategory(String code) {
        // Must build the same path as listDailyActicleByCategory, or it reads a cache that fetch
        // never wrote.
        return (List<TataActicle>) loadCache("tata/category/" + code + ".json", ACTICLES);
    }

    public void listTataActicleById(String menuId, HttpModuleHandleListener listener) {
        load("tata/menu/" + menuId + ".json", ACTICLES, listener);
    }

    public List<TataActicle> loadCacheByMenu(String menuId) {
        // Same path rule as loadDailyCacheByCategory, keyed by menu id.
        return (List<TataActicle>) loadCache("tata/menu/" + menuId + ".json", ACTICLES);
    }

    /** The gold coin tip shows until saveGoldTips marks it seen. */
    public boolean isGoldTip() {
        return !getPref(GOLD_TIP, false);
    }

    public boolean isSilverTip() {
        // True until saveSilverTips stores the flag, in the same way as the gold tip.
        return !getPref(SILVER_TIP, false);
    }

    public void saveGoldTips() {
        savePref(GOLD_TIP, true);
    }

    public void saveSilverTips() {
        savePref(SILVER_TIP, true);
    }

    /** Hands the fetched menus to a GetTypeActiclesListener, null on failure. */
    static class MenusListener implements HttpModuleHandleListener {
        final GetTypeActiclesListener listener;

        MenusListener(GetTypeActiclesListener listener) {
            this.listener = listener;
        }

        @Override
        public void onFail(Object t, String m) {
            // The listener must accept null, which marks a failed fetch.
            listener.listArticle(null);
        }

        @Override
        public void onComplete(Object t, Object m) {
            listener.listArticle((List<TataActicleMenu>) m);
        }
    }
}
