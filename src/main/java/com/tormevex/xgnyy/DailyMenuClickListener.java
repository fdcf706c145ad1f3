/*
 * The daily page's menu button leads to the translate page through TranslateForwardHelper, using
 * the fragment's activity as context.
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.rtranslate.TranslateForwardHelper;

class DailyMenuClickListener implements View.OnClickListener {
    final NewDailyIndexFragment fragment;

    DailyMenuClickListener(NewDailyIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TranslateForwardHelper.toTranslateActivity(fragment.getActivity());
    }
}
