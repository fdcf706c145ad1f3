/*
 * Opens a PlainActivity showing "阅读 " followed by the id, and reports each close to one static
 * listener shared by all instances.
 */
package com.tormevex.read;

import android.content.Context;
import android.content.Intent;

import com.tormevex.base.PlainActivity;

/** Reading screen: shows the article id it was opened with. */
public class ReadBrowserActivity extends PlainActivity {
    private static ReadBrowserFinishListener finishListener;

    public static void open(long id, Context context) {
        // The new-task flag lets a context that is not an activity start this screen.
        context.startActivity(new Intent(context, ReadBrowserActivity.class).putExtra("text", "阅读 " + id)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so the screen is already finishing when the listener hears of
        // it.
        if (finishListener != null) {
            finishListener.finish(this);
        }
    }

    public static void setFinishListener(ReadBrowserFinishListener finishListener) {
        ReadBrowserActivity.finishListener = finishListener;
    }

    public interface ReadBrowserFinishListener {
        public void finish(Context context);
    }
}
