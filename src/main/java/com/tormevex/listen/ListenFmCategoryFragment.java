/*
 * Lists radio names in a plain list view, starts the radio load when the view is built, and lets
 * ListenFmRadioLoadListener fill the rows through showRadios. The radios list and the adapter rows
 * stay index-aligned, so ListenFmRadioClickListener can turn a row position into its radio.
 */
package com.tormevex.listen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tormevex.ebase.data.Radio;
import com.tormevex.ebase.data.RadioDataMan;

import java.util.ArrayList;
import java.util.List;

/**
 * Category page "FM": the server's radios by name; a tap opens the radio player.
 */
public class ListenFmCategoryFragment extends Fragment {
    /**
     * Starts empty, so there are no rows to tap until the load completes.
     */
    List<Radio> radios = new ArrayList<Radio>();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ListenFmRadioClickListener(this));
        RadioDataMan.getDataMan().listRadios(new ListenFmRadioLoadListener(this));
        return listView;
    }

    void showRadios(List<Radio> list) {
        // Set before the rows are rebuilt, so row i and radios.get(i) always name the same radio.
        radios = list;
        adapter.clear();
        for (Radio radio : list) {
            adapter.add(radio.getName());
        }
    }
}
