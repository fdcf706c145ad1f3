package com.tormevex.xgnyy;

import android.view.View;

/**
 * Tab 4 of the category row: shows page 3 of the category pager.
 */
class TabSelectListener4 implements View.OnClickListener {
    final CategoryTabFragment fragment;

    TabSelectListener4(CategoryTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.viewPager.setCurrentItem(3);
    }
}
