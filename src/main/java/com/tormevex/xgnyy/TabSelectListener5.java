package com.tormevex.xgnyy;

import android.view.View;

/**
 * Tab 5 of the category row: shows page 4 of the category pager.
 */
class TabSelectListener5 implements View.OnClickListener {
    final CategoryTabFragment fragment;

    TabSelectListener5(CategoryTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.viewPager.setCurrentItem(4);
    }
}
