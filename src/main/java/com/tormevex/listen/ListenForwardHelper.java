/*
 * Opens the plain screen titled "听力搜索" or "听力收藏" for the listen search and favourite entries.
 */
package com.tormevex.listen;

import android.content.Context;

import com.tormevex.base.PlainActivity;

public class ListenForwardHelper {

    public static void toListenQuery(Context context) {
        PlainActivity.open(context, "听力搜索");
    }

    public static void toListenFavorListActivity(Context context) {
        PlainActivity.open(context, "听力收藏");
    }
}
