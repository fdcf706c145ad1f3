package com.tormevex.tradio;

import android.view.View;

import com.tormevex.ebase.data.RadioDataMan;

class RadioNewBrowserActivity$6 implements View.OnClickListener {
    final RadioNewBrowserActivity activity;

    RadioNewBrowserActivity$6(RadioNewBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RadioDataMan.getDataMan().toggleFavor(String.valueOf(activity.news.getId()));
        activity.refreshFavor();
    }
}
