package com.tormevex.baike;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Category page "有趣", a plain page with its title and the type and page it was made for. The
 * arguments keep them when the activity recreates the fragment through the no-arg constructor.
 */
public class BaikeIndexFragment extends Fragment {
    public BaikeIndexFragment() {
    }

    public BaikeIndexFragment(String type, int page) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putInt("page", page);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        view.setGravity(Gravity.CENTER);
        view.setText("有趣 " + getArguments().getString("type") + " " + getArguments().getInt("page"));
        return view;
    }
}
