/*
 * Handles the credit rules entry. With no network connection it only shows a toast. Otherwise it
 * saves the gold tip, hides the fragment's gold marker and opens the rules page in the in-app web
 * activity with a fixed title.
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.base.ForwardHelper;
import com.tormevex.base.util.AndroidUtils;
import com.tormevex.base.util.ToastUtils;
import com.tormevex.ebase.basic.TataDataMan;

class SettingListCreditRulesClickListener implements View.OnClickListener {
    final SettingListFragment fragment;

    SettingListCreditRulesClickListener(SettingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!AndroidUtils.isNetworkConnected(fragment.getActivity())) {
            ToastUtils.show("请检查网络");
        } else {
            TataDataMan.getDataMan().saveGoldTips();
            fragment.goldPointText.setVisibility(View.GONE);

            String crediturl = "http://www.app.example/user_credit.html";
            ForwardHelper.toWebActivity(fragment.getActivity(), crediturl, "积分规则");
        }
    }
}
