/*
 * Opens the friend list of the logged-in user's community profile, passing the profile's numeric
 * user id as a string.
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.quanzi.QuanziDataMan;
import com.tormevex.quanzi.QuanziForwardHelper;
import com.tormevex.quanzi.UserProfile;
import com.tormevex.user.User;
import com.tormevex.user.UserDataMan;

class SettingListHisFriendClickListener implements View.OnClickListener {
    final SettingListFragment fragment;

    SettingListHisFriendClickListener(SettingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        User user = UserDataMan.getUserDataMan().getUser();
        // Nothing happens when no user is logged in, when there is no profile for the user's open
        // id, or when that profile's user id is 0.
        if (user != null) {
            UserProfile userProfile = QuanziDataMan.getDataMan().getUserProfile(user.getOpenId());
            if (userProfile != null && userProfile.getUserId() != 0) {
                QuanziForwardHelper.toQuanziHisFriendActivity(fragment.getActivity(), userProfile.getUserId()+ "");
            }
        }
    }
}
