/*
 * Saves the silver tip, opens the credit screen, and hides the settings fragment's silver marker,
 * in that order.
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.ebase.basic.TataDataMan;
import com.tormevex.usercredit.UserCreditHelper;

class SettingListSilverTipsClickListener implements View.OnClickListener {
    final SettingListFragment fragment;

    SettingListSilverTipsClickListener(SettingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TataDataMan.getDataMan().saveSilverTips();
        UserCreditHelper.toCreditActivity(fragment.getActivity());
        fragment.silverPointText.setVisibility(View.GONE);
    }
}
