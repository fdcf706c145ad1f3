package com.tormevex.xgnyy;

import android.view.View;

/**
 * Tab 6 of the category row: shows page 5 of the category pager.
 */
class TabSelectListener6 implements View.OnClickListener {
    final CategoryTabFragment fragment;

    TabSelectListener6(CategoryTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.viewPager.setCurrentItem(5);
    }
}
