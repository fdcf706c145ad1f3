/*
 * Asks for confirmation before deleting course practice. The dialog's OK action runs
 * XgnyyIndexDeleteConfirmListener, which reaches the fragment through this listener's field.
 */
package com.tormevex.xgnyy;

import android.view.View;

import com.tormevex.base.view.SwDialog;

class XgnyyIndexDeleteClickListener implements View.OnClickListener {
    final XgnyyIndexFragment fragment;


    XgnyyIndexDeleteClickListener(XgnyyIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SwDialog swDialog = new SwDialog(fragment.getActivity(), "删除操作", "你确定要删除所有课程练习吗?");
        swDialog.setOkListener(new XgnyyIndexDeleteConfirmListener(this));
        swDialog.show();
    }
}
