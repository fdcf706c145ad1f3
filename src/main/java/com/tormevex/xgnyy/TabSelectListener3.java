package com.tormevex.xgnyy;

import android.view.View;

/**
 * Tab 3 of the category row: shows page 2 of the category pager.
 */
class TabSelectListener3 implements View.OnClickListener {
    final CategoryTabFragment fragment;

    TabSelectListener3(CategoryTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.viewPager.setCurrentItem(2);
    }
}
