package com.tormevex.tradio;

import java.util.TimerTask;

import de.greenrobot.event.EventBus;

/**
 * The player screen's tick: its onEventMainThread refreshes the play status.
 */
class RadioNewBrowserActivity$10 extends TimerTask {
    final RadioNewBrowserActivity activity;

    RadioNewBrowserActivity$10(RadioNewBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        EventBus.getDefault().post("radio_tick");
    }
}
