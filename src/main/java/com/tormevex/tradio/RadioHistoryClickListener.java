/*
 * A button tap reads the play records into a field and builds the dialog rows from their names.
 * The dialog's tap comes back to the second onClick, whose index points into that same list.
 */
package com.tormevex.tradio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.tormevex.ebase.data.Radio;
import com.tormevex.ebase.record.RadioPlayRecorder;

import java.util.List;

/**
 * Lists the radios played in a dialog and opens the one picked.
 */
class RadioHistoryClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    final RadioNewBrowserActivity activity;
    /**
     * Kept from the last button tap, so the dialog's index always points into the list whose names
     * it shows.
     */
    List<Radio> records;

    RadioHistoryClickListener(RadioNewBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        records = RadioPlayRecorder.getInstance().getRecords();
        // An empty record list gives a dialog with a title and no rows.
        String[] names = new String[records.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = records.get(i).getName();
        }
        new AlertDialog.Builder(activity).setTitle("播放历史").setItems(names, this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RadioNewBrowserActivity.open(records.get(which), activity);
    }
}
