/*
 * Opens the current user's comment screen. It passes a comma-separated list of five content types
 * and null as the last argument.
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.comment.CommentForwardHelper;

class SettingListMyCommentClickListener implements View.OnClickListener {
    final SettingListFragment fragment;

    SettingListMyCommentClickListener(SettingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CommentForwardHelper.toMyCommentActivity(fragment.getActivity(), "audio,radio,baike,book,read", null);
    }
}
