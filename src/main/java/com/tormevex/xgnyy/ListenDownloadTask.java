/*
 * A Runnable that passes one listen article's mp3 path to FileDownload.download, doing that work
 * on whatever thread runs it.
 */
package com.tormevex.xgnyy;

import com.tormevex.ebase.data.ListenActicle;
import com.tormevex.listen.FileDownload;

/**
 * Downloads one listen article's audio.
 */
class ListenDownloadTask implements Runnable {
    final NewTataActicleMenuActivity activity;
    private final ListenActicle item;

    ListenDownloadTask(NewTataActicleMenuActivity activity, ListenActicle item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void run() {
        // The item is fixed at construction, so each task downloads exactly one path.
        FileDownload.download(item.getMp3path());
    }
}
