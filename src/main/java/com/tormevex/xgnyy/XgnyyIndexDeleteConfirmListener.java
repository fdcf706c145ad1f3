/*
 * After confirmation, calls CourseManager.clearAllPractice, shows a toast, and reloads the index
 * fragment's data so the cleared state appears.
 */
package com.tormevex.xgnyy;

import com.tormevex.base.view.SwDialog;
import com.tormevex.base.util.ToastUtils;

class XgnyyIndexDeleteConfirmListener implements SwDialog.DialogListener {
    final XgnyyIndexDeleteClickListener parent;

    XgnyyIndexDeleteConfirmListener(XgnyyIndexDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void handle() {
        CourseManager.getInstance().clearAllPractice();
        ToastUtils.show("已清除");
        parent.fragment.loadData();
    }
}
