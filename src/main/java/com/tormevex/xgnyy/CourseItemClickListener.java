package com.tormevex.xgnyy;

import android.view.View;
import android.widget.AdapterView;

import com.tormevex.ebase.data.TataActicle;

/**
 * Opens the tapped course's menu screen. The list's header row maps to no course.
 */
class CourseItemClickListener implements AdapterView.OnItemClickListener {
    final XgnyyIndexFragment fragment;

    CourseItemClickListener(XgnyyIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TataActicle course = (TataActicle) parent.getItemAtPosition(position);
        if (course != null) {
            MenuLauncher.open(fragment.getActivity(), course);
        }
    }
}
