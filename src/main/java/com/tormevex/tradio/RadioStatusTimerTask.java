package com.tormevex.tradio;

import java.util.TimerTask;

import de.greenrobot.event.EventBus;

/**
 * The player screen's tick: its onEventMainThread refreshes the play status.
 */
class RadioStatusTimerTask extends TimerTask {
    final RadioNewBrowserActivity activity;

    RadioStatusTimerTask(RadioNewBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        EventBus.getDefault().post("radio_tick");
    }
}
