/*
 * Runs the WeChat login off the UI thread. It trades the received code for a reply string, then
 * turns that reply into the user for this product.
 */
package com.tormevex.xgnyy.wxapi;

import com.tormevex.base.UserConfig;
import com.tormevex.user.LoginUtils;
import com.tormevex.user.UserDataMan;

class WeixinLoginTask implements Runnable {
    final WXEntryActivity activity;
    private final String code;

    WeixinLoginTask(WXEntryActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {

        String backStr = LoginUtils.loginBack(code);
        UserDataMan.getUserDataMan().weixinToUser(backStr, UserConfig.product);
    }
}
