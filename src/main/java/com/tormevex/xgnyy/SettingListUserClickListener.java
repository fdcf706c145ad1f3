/*
 * Routes a tap by login state. With no logged-in user it opens the third-party login screen;
 * otherwise it opens the community index screen, passing null as the second argument.
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.quanzi.QuanziForwardHelper;
import com.tormevex.user.UserDataMan;
import com.tormevex.user.UserForwardHelper;

class SettingListUserClickListener implements View.OnClickListener {
    final SettingListFragment fragment;

    SettingListUserClickListener(SettingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (UserDataMan.getUserDataMan().getUser() == null){
            UserForwardHelper.toThirdLoginActivity(fragment.getActivity());
        }else{
            QuanziForwardHelper.toQuanziIndexActivity(fragment.getActivity(), null);
        }
    }
}
