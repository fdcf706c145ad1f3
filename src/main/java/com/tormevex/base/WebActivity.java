/*
 * Builds a vertical layout in code: a title TextView above a WebView.
 */
package com.tormevex.base;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows the page at the "url" extra under its "title".
 */
public class WebActivity extends ETActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        // A missing extra gives null, which shows an empty title.
        title.setText(getIntent().getStringExtra("title"));
        layout.addView(title);
        WebView web = new WebView(this);
        layout.addView(web);
        setContentView(layout);
        // Runs after setContentView, so the WebView is already in the layout when the page starts
        // to load.
        web.loadUrl(getIntent().getStringExtra("url"));
    }
}
