package com.tormevex.rtranslate;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;

/**
 * What the main screen sets and reads of the translate page; nothing in this app shows it, so
 * translateFragment stays null.
 */
public class TranslateFragment extends Fragment {
    public static boolean isShowHead;
    public static TranslateFragment translateFragment;

    /** True when the key is left to the activity. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }
}
