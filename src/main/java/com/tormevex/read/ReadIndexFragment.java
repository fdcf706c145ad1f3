/*
 * Shows a single centred text "双语" as the whole page; it holds no state and loads nothing, so each
 * onCreateView builds it anew.
 */
package com.tormevex.read;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Category page "双语", a plain page with its title.
 */
public class ReadIndexFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        view.setGravity(Gravity.CENTER);
        view.setText("双语");
        return view;
    }
}
