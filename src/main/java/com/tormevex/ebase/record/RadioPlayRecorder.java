/*
 * Keeps the radios played as one list saved on the device under HISTORY, read and rewritten whole
 * on each record call.
 */
package com.tormevex.ebase.record;

import com.tormevex.base.http.SuperDataMan;
import com.tormevex.ebase.data.Radio;

import java.util.ArrayList;

/**
 * The radios played, latest first, each once, kept on the device.
 */
public class RadioPlayRecorder {
    private static final String HISTORY = "radio_history";
    private static final RadioPlayRecorder instance = new RadioPlayRecorder();

    public static RadioPlayRecorder getInstance() {
        return instance;
    }

    public ArrayList<Radio> getRecords() {
        ArrayList<Radio> records = (ArrayList<Radio>) SuperDataMan.readObject(HISTORY);
        // A missing history reads as an empty list, so callers never get null.
        return records == null ? new ArrayList<Radio>() : records;
    }

    public void record(Radio radio) {
        ArrayList<Radio> records = getRecords();
        // Walks backwards so that removing an entry does not shift the ones still to be checked.
        for (int i = records.size() - 1; i >= 0; i--) {
            if (records.get(i).getId() == radio.getId()) {
                records.remove(i);
            }
        }
        // Example: history [B, A, C] and playing A gives [A, B, C], with A moved to the front and
        // never duplicated.
        records.add(0, radio);
        SuperDataMan.saveObject(HISTORY, records);
    }
}
