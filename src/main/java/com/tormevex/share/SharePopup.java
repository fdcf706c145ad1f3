/*
 * Builds a plain-text send intent from the title and link and hands it to the system chooser.
 * prepare must run before show, because show sends the intent that prepare builds.
 */
package com.tormevex.share;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Offers the share text (title and link) through the system's chooser.
 */
public class SharePopup {
    private final Context context;
    private final String title;
    private final String url;
    /**
     * Null until prepare runs. Each prepare replaces it with a fresh intent.
     */
    private Intent intent;

    public SharePopup(Context context, String title, String type, String url, String imageUrl, long id) {
        this.context = context;
        this.title = title;
        this.url = url;
    }

    public void prepare() {
        intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The text joins title and link with one space; for example, title "Hello" and url "u1"
        // give "Hello u1".
        intent.putExtra(Intent.EXTRA_TEXT, title + " " + url);
    }

    public void show(View anchor, int gravity, int x, int y) {
        context.startActivity(Intent.createChooser(intent, "分享"));
    }
}
