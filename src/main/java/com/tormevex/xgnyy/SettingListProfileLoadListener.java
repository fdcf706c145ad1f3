package com.tormevex.xgnyy;

import com.tormevex.base.http.HttpModuleHandleListener;

class SettingListProfileLoadListener implements HttpModuleHandleListener {
    final SettingListFragment fragment;
    private final String openId;

    SettingListProfileLoadListener(SettingListFragment fragment, String openId) {
        this.fragment = fragment;
        this.openId = openId;
    }

    @Override
    public void onComplete(Object t, Object m) {
        // The loaded data is ignored; completion just makes the fragment show the profile for
        // openId.
        fragment.showUserProfile(openId);
    }

    @Override
    public void onFail(Object t, String m) {

    }
}
