/*
 * Shows a list of close-timer choices; a tap passes the matching minutes to
 * SystemSettingDataMan.setCloseTime.
 */
package com.tormevex.ebase.basic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The close-timer dialog; the picked time goes to SystemSettingDataMan.
 */
public class TimerSettingUtils implements DialogInterface.OnClickListener {
    /**
     * LABELS and MINUTES are parallel: item index i shows LABELS[i] and sets MINUTES[i].
     */
    private static final String[] LABELS = {"不开启", "10分钟", "20分钟", "30分钟", "60分钟", "90分钟"};
    private static final int[] MINUTES = {0, 10, 20, 30, 60, 90};

    public static void showTimerSettingDialog(Context context) {
        new AlertDialog.Builder(context).setTitle("定时关闭").setItems(LABELS, new TimerSettingUtils()).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped item's index, so index 2 sets 20 minutes and index 0 passes 0, which
        // clears the timer.
        SystemSettingDataMan.getDataMan().setCloseTime(MINUTES[which]);
    }
}
