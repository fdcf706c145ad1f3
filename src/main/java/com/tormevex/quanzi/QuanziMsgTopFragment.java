package com.tormevex.quanzi;

import android.support.v4.app.Fragment;

/** Holds the listener that the main screen sets; nothing in this app shows the fragment. */
public class QuanziMsgTopFragment extends Fragment {
    public static KouyuListener kouyuListener;

    public interface KouyuListener {
    }
}
