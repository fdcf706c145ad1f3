/*
 * Wraps an AlertDialog with a title, a message, a cancel button that only closes it and an OK
 * button that runs the listener set with setOkListener.
 */
package com.tormevex.base.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A confirm dialog: OK runs the listener, cancel only closes.
 */
public class SwDialog {

    public interface DialogListener {
        public void handle();
    }

    private final AlertDialog.Builder builder;
    /**
     * Read when OK is clicked, not when the dialog is built, so it can be set or replaced after
     * construction.
     */
    private DialogListener okListener;

    public SwDialog(Context context, String title, String message) {
        builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no listener set, OK only closes the dialog.
                        if (okListener != null) {
                            okListener.handle();
                        }
                    }
                });
    }

    public void setOkListener(DialogListener listener) {
        okListener = listener;
    }

    public void show() {
        builder.show();
    }
}
