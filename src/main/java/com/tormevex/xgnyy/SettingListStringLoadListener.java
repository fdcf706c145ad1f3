package com.tormevex.xgnyy;

import com.tormevex.base.http.HttpModuleHandleListener;

class SettingListStringLoadListener implements HttpModuleHandleListener {
    final SettingListFragment fragment;

    private final String key;

    SettingListStringLoadListener(SettingListFragment fragment, String key) {
        this.fragment = fragment;

        this.key = key;
    }

    @Override
    public void onFail(Object t, String m) {

    }

    @Override
    public void onComplete(Object t, Object m) {
        // The response is never read; completion only shows the unread count for the stored key,
        // and failure changes nothing.
        fragment.showUnreadMsgCount(key);
    }
}
