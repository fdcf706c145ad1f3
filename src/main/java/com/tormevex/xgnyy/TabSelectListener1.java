package com.tormevex.xgnyy;

import android.view.View;

/**
 * Tab 1 of the category row: shows page 0 of the category pager.
 */
class TabSelectListener1 implements View.OnClickListener {
    final CategoryTabFragment fragment;

    TabSelectListener1(CategoryTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.viewPager.setCurrentItem(0);
    }
}
