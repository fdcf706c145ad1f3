/*
 * Starts NewTataActicleMenuActivity for one article passed under the "collection" extra, so
 * TataActicle must be Serializable or Parcelable for putExtra to accept it.
 */
package com.tormevex.xgnyy;

import android.content.Context;
import android.content.Intent;

import com.tormevex.ebase.data.TataActicle;

/**
 * Opens the menu screen of a menu.
 */
public class MenuLauncher {
    public static void open(Context context, TataActicle acticle) {
        Intent intent = new Intent(context, NewTataActicleMenuActivity.class);
        intent.putExtra("collection", acticle);
        context.startActivity(intent);
    }
}
