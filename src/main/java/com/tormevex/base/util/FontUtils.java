/*
 * Applies the system "sans-serif-light" family to a TextView.
 */
package com.tormevex.base.util;

import android.graphics.Typeface;
import android.widget.TextView;

public class FontUtils {

    /** Sets the light Roboto face. */
    public static void populateRobotoLight(TextView view) {
        view.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
    }
}
