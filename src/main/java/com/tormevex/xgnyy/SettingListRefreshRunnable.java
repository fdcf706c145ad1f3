/*
 * Runnable posted by SettingListRefreshTimerTask. It refreshes the timer text through the task's
 * fragment reference.
 */
package com.tormevex.xgnyy;

class SettingListRefreshRunnable implements Runnable {
    final SettingListRefreshTimerTask task;

    SettingListRefreshRunnable(SettingListRefreshTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.refreshTimerText();
    }
}
