package com.tormevex.xgnyy;

import android.view.View;

/**
 * Tab 2 of the category row: shows page 1 of the category pager.
 */
class TabSelectListener2 implements View.OnClickListener {
    final CategoryTabFragment fragment;

    TabSelectListener2(CategoryTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.viewPager.setCurrentItem(1);
    }
}
