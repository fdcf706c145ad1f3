package com.tormevex.readfollow;

import android.content.Context;
import android.content.Intent;

import com.tormevex.base.PlainActivity;

/** Follow-read screen: shows the type and id it was opened with. */
public class FollowReadBrowserActivity extends PlainActivity {

    public static void open(String id, String type, Context context) {
        context.startActivity(new Intent(context, FollowReadBrowserActivity.class)
                .putExtra("text", "跟读 " + type + " " + id).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
