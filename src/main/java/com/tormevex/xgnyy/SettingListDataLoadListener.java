package com.tormevex.xgnyy;

import com.tormevex.base.http.HttpModuleHandleListener;

class SettingListDataLoadListener implements HttpModuleHandleListener {
    final SettingListFragment fragment;
    private final String key;

    SettingListDataLoadListener(SettingListFragment fragment, String key) {
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public void onComplete(Object t, Object m) {
        // The loaded data is ignored; completion just makes the fragment show the profile for key.
        fragment.showUserProfile(key);
    }

    @Override
    public void onFail(Object t, String m) {

    }
}
