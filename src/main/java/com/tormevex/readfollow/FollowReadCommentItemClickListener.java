/*
 * Forwards a tapped row's position to the activity's handler as message 10 with the position as
 * its object, so that handler decides what the tap does.
 */
package com.tormevex.readfollow;

import android.view.View;
import android.widget.AdapterView;

class FollowReadCommentItemClickListener implements AdapterView.OnItemClickListener {
    final FollowReadCommentActivity activity;

    FollowReadCommentItemClickListener(FollowReadCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.handler.obtainMessage(10, Integer.valueOf(position)).sendToTarget();
    }
}
