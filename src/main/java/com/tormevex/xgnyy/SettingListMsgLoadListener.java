package com.tormevex.xgnyy;

import com.tormevex.base.http.HttpModuleHandleListener;

class SettingListMsgLoadListener implements HttpModuleHandleListener {
    final SettingListFragment fragment;

    private final String openId;

    SettingListMsgLoadListener(SettingListFragment fragment, String openId) {
        this.fragment = fragment;

        this.openId = openId;
    }

    @Override
    public void onFail(Object t, String m) {

    }

    @Override
    public void onComplete(Object t, Object m) {
        // The response is never read; completion only shows the unread count for the stored
        // openId, and failure changes nothing.
        fragment.showUnreadMsgCount(openId);
    }
}
