/*
 * On each tap, opens the translate screen through TranslateForwardHelper, using the daily index
 * fragment's activity as context.
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.rtranslate.TranslateForwardHelper;

class TranslateInputClickListener implements View.OnClickListener {
    final NewDailyIndexFragment fragment;

    TranslateInputClickListener(NewDailyIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TranslateForwardHelper.toTranslateActivity(fragment.getActivity());
    }
}
