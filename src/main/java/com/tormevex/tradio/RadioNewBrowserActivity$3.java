package com.tormevex.tradio;

import android.view.View;

import com.tormevex.readfollow.FollowReadCommentActivity;

class RadioNewBrowserActivity$3 implements View.OnClickListener {
    final RadioNewBrowserActivity activity;

    RadioNewBrowserActivity$3(RadioNewBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FollowReadCommentActivity.open(activity, "radio", String.valueOf(activity.news.getId()));
    }
}
