package com.tormevex.ebase.basic;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tormevex.listen.ListenMgr;
import com.tormevex.tradio.RadioMgr;

/**
 * Keeps the close-timer deadline; at the deadline the listen audio and the radio stop.
 */
public class SystemSettingDataMan implements Runnable {
    private static final SystemSettingDataMan dataMan = new SystemSettingDataMan();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** SystemClock.uptimeMillis() of the deadline, 0 when none. */
    private long closeTime;

    public static SystemSettingDataMan getDataMan() {
        return dataMan;
    }

    /** Playback stops minutes from now; 0 clears the timer. */
    public void setCloseTime(int minutes) {
        handler.removeCallbacks(this);
        closeTime = 0;
        if (minutes > 0) {
            closeTime = SystemClock.uptimeMillis() + minutes * 60000L;
            handler.postAtTime(this, closeTime);
        }
    }

    /** Time left as "mm:ss", or null when no close time is set. */
    public String getSettingCloseTime() {
        if (closeTime == 0) {
            return null;
        }
        long left = (closeTime - SystemClock.uptimeMillis() + 999) / 1000;
        return String.format("%02d:%02d", left / 60, left % 60);
    }

    @Override
    public void run() {
        closeTime = 0;
        ListenMgr.stop();
        RadioMgr.release();
    }
}
