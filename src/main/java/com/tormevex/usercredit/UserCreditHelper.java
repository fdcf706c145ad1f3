/*
 * Routes to the credit page, which here is the plain screen opened with the points title.
 */
package com.tormevex.usercredit;

import android.content.Context;

import com.tormevex.base.PlainActivity;

public class UserCreditHelper {

    public static void toCreditActivity(Context context) {
        PlainActivity.open(context, "我的积分");
    }
}
