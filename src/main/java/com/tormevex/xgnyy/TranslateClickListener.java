/*
 * On click, forwards from the daily index fragment's activity to the translation screen.
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.rtranslate.TranslateForwardHelper;

class TranslateClickListener implements View.OnClickListener {
    final DailyIndexFragment fragment;

    TranslateClickListener(DailyIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TranslateForwardHelper.toTranslateActivity(fragment.getActivity());
    }
}
