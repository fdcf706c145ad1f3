package com.tormevex.xgnyy;

/**
 * When the courses change, the course home tab comes forward.
 */
class TabhomeIndexListener implements XgnyyIndexFragment.IndexCallback {
    final Tabhome tabhome;

    TabhomeIndexListener(Tabhome tabhome) {
        this.tabhome = tabhome;
    }

    @Override
    public void onChanged() {
        tabhome.selectHomeTab();
    }
}
