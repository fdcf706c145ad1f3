package com.tormevex.xgnyy;

import android.view.View;

/**
 * Courses are added from the menus of the daily page, so this brings Tabhome's daily page forward.
 */
class AddCourseClickListener implements View.OnClickListener {
    final XgnyyIndexFragment fragment;

    AddCourseClickListener(XgnyyIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Tabhome tabhome = Tabhome.getInstance();
        if (tabhome != null) {
            tabhome.viewPager.setCurrentItem(1);
        }
    }
}
