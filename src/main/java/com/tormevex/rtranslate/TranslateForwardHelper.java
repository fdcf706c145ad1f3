/*
 * Routes to the translate page, which here is the plain screen opened with the translate title.
 */
package com.tormevex.rtranslate;

import android.content.Context;

import com.tormevex.base.PlainActivity;

public class TranslateForwardHelper {

    public static void toTranslateActivity(Context context) {
        PlainActivity.open(context, "翻译");
    }
}
