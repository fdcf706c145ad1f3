/*
 * Loads a listen article by id from the server and keeps two article lists on the device, one for
 * downloads under "listen_download" and one for favourites under "listen_favor". Each write reads
 * the stored list, changes it in memory and saves the whole list back, so callers see the new list
 * on the next read.
 */
package com.tormevex.listen;

import com.tormevex.base.http.HttpModuleHandleListener;
import com.tormevex.base.http.SuperDataMan;
import com.tormevex.ebase.data.ListenActicle;

import java.util.ArrayList;

/**
 * Listen articles from the server (listen/<id>.json); the downloaded and favourite ones are
 * lists kept on the device.
 */
public class ListenDataMan extends SuperDataMan {
    private static final String DOWNLOADS = "listen_download";
    private static final String FAVORS = "listen_favor";
    private static ListenDataMan listenDataMan = new ListenDataMan();

    public static ListenDataMan getListenDataMan() {
        return listenDataMan;
    }

    public void listListen(long id, HttpModuleHandleListener listener) {
        load("listen/" + id + ".json", objectParser(ListenActicle.class), listener);
    }

    @SuppressWarnings("unchecked")
    private ArrayList<ListenActicle> readList(String name) {
        Object o = readObject(name);
        return o == null ? new ArrayList<ListenActicle>() : (ArrayList<ListenActicle>) o;
    }

    /**
     * Matches by article id rather than by object, so a newly fetched copy of a stored article is
     * found.
     */
    private static int indexOf(ArrayList<ListenActicle> list, ListenActicle acticle) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == acticle.getId()) {
                return i;
            }
        }
        return -1;
    }

    public boolean containDownloadListen(ListenActicle acticle) {
        return indexOf(readList(DOWNLOADS), acticle) >= 0;
    }

    /** Adds the article, or replaces the entry of the same id. */
    public void saveDownloadListen(ListenActicle acticle) {
        ArrayList<ListenActicle> list = readList(DOWNLOADS);
        int i = indexOf(list, acticle);
        if (i >= 0) {
            // Replacing in place keeps the entry's position, so downloading the same article twice
            // leaves one entry.
            list.set(i, acticle);
        } else {
            list.add(acticle);
        }
        saveObject(DOWNLOADS, list);
    }

    public void removeAllDownloadListen() {
        // Saves an empty list rather than removing the key, so later reads see size 0.
        saveObject(DOWNLOADS, new ArrayList<ListenActicle>());
    }

    public int getDownloadListenSize() {
        return readList(DOWNLOADS).size();
    }

    public int getFavorSize() {
        return readList(FAVORS).size();
    }
}
