/*
 * Opens the shared comment screen for the radio on show, filed under the radio section and keyed
 * by the string form of the radio's id.
 */
package com.tormevex.tradio;

import android.view.View;

import com.tormevex.readfollow.FollowReadCommentActivity;

class RadioCommentClickListener implements View.OnClickListener {
    final RadioNewBrowserActivity activity;

    RadioCommentClickListener(RadioNewBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FollowReadCommentActivity.open(activity, "radio", String.valueOf(activity.radio.getId()));
    }
}
