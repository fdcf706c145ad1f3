/*
 * Opens the login screen with an explicit intent to ThirdLoginActivity from the given context.
 */
package com.tormevex.user;

import android.content.Context;
import android.content.Intent;

public class UserForwardHelper {

    public static void toThirdLoginActivity(Context context) {
        context.startActivity(new Intent(context, ThirdLoginActivity.class));
    }
}
