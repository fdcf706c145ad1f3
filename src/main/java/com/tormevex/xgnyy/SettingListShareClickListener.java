/*
 * Builds a share popup with the app name, fixed page and logo addresses and a zero long argument,
 * prepares it, and shows it.
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.base.UserConfig;
import com.tormevex.share.SharePopup;

class SettingListShareClickListener implements View.OnClickListener {
    final SettingListFragment fragment;
    /**
     * The popup is anchored to this view, given at construction, rather than to the view that
     * received the click.
     */
    private final View view;

    SettingListShareClickListener(SettingListFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        SharePopup share = new SharePopup(fragment.getActivity(), UserConfig.APP_NAME,
                "webaddress", "http://www.app.example/page.html",
                "http://www.app.example/img/logo.png", 0l);
        share.prepare();
        share.show(view, 0, 0, 0);
    }
}
