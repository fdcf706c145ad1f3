/*
 * Wraps NewTataActicleMenuActivity.onRefresh in a Runnable so the reload can be handed to code
 * that runs Runnables.
 */
package com.tormevex.xgnyy;

/**
 * Reloads the menu's list.
 */
class MenuRefreshTask implements Runnable {
    final NewTataActicleMenuActivity activity;

    MenuRefreshTask(NewTataActicleMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onRefresh();
    }
}
