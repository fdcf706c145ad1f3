/*
 * Passes the finish report of BookDetailActivity to Tabhome, which refreshes its notices at that
 * moment.
 */
package com.tormevex.xgnyy;

import android.content.Context;

import com.tormevex.ebook.BookDetailActivity;

class BookBrowserFinishListener implements BookDetailActivity.BookDetailFinishListener {
    final Tabhome tabhome;

    BookBrowserFinishListener(Tabhome tabhome) {
        this.tabhome = tabhome;
    }

    @Override
    public void finish(Context context) {
        tabhome.refreshNotices();
    }
}
