/*
 * Adds no members to KouyuListener and keeps nothing from its Tabhome argument.
 */
package com.tormevex.xgnyy;

import com.tormevex.quanzi.QuanziMsgTopFragment;

class TabhomeKouyuListener implements QuanziMsgTopFragment.KouyuListener {

    TabhomeKouyuListener(Tabhome tabhome) {
    }
}
