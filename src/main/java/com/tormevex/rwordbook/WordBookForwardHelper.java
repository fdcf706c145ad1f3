/*
 * Routes to the word book menu, which here is the plain screen opened with the word book title.
 */
package com.tormevex.rwordbook;

import android.content.Context;

import com.tormevex.base.PlainActivity;

public class WordBookForwardHelper {

    public static void toWordBookMenuActivity(Context context) {
        PlainActivity.open(context, "单词本");
    }
}
