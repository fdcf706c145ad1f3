/*
 * Builds and shows the dialog at once. The OK handler's DialogInterface callback is adapted into a
 * View.OnClickListener.
 */
package com.tormevex.base.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class DialogUtils {

    /** A dialog with an OK button that runs okListener and a cancel button that closes it. */
    public static void showConfirmNormalDia(String title, String message, String okText, String cancelText,
                                            Context context, final View.OnClickListener okListener) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the positive button id, so getButton gives the clicked Button
                        // as the View argument.
                        okListener.onClick(((AlertDialog) dialog).getButton(which));
                    }
                })
                .setNegativeButton(cancelText, null).show();
    }
}
