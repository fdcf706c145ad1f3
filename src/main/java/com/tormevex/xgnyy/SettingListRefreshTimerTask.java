/*
 * A java.util.Timer runs this task on the timer's own thread, so it only posts a
 * SettingListRefreshRunnable to the fragment's handler. The view update then runs on that
 * handler's thread.
 */
package com.tormevex.xgnyy;

import java.util.TimerTask;

class SettingListRefreshTimerTask extends TimerTask {
    final SettingListFragment fragment;

    SettingListRefreshTimerTask(SettingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.handler.post(new SettingListRefreshRunnable(this));
    }
}
