package com.tormevex.xgnyy;

import android.view.View;

/**
 * Tab 7 of the category row: shows page 6 of the category pager.
 */
class TabSelectListener7 implements View.OnClickListener {
    final CategoryTabFragment fragment;

    TabSelectListener7(CategoryTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.viewPager.setCurrentItem(6);
    }
}
