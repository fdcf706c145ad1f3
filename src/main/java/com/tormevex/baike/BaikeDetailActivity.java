/*
 * Opens a PlainActivity screen that shows "百科 " followed by the entry id. A single static listener
 * is told each time any instance finishes.
 */
package com.tormevex.baike;

import android.content.Context;
import android.content.Intent;

import com.tormevex.base.PlainActivity;

/** Baike entry screen: shows the entry id it was opened with. */
public class BaikeDetailActivity extends PlainActivity {
    /**
     * Static, so it is shared by every instance and stays set until it is replaced.
     */
    private static BaikeDetailFinishListener finishListener;

    public static void open(long id, Context context) {
        context.startActivity(new Intent(context, BaikeDetailActivity.class).putExtra("text", "百科 " + id)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void finish() {
        // The listener runs after super.finish, with the finishing activity as its Context.
        super.finish();
        if (finishListener != null) {
            finishListener.finish(this);
        }
    }

    public static void setFinishListener(BaikeDetailFinishListener finishListener) {
        BaikeDetailActivity.finishListener = finishListener;
    }

    public interface BaikeDetailFinishListener {
        public void finish(Context context);
    }
}
