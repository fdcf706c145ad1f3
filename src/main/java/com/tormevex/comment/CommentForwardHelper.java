package com.tormevex.comment;

import android.content.Context;
import android.content.Intent;

public class CommentForwardHelper {

    /** Opens the logged-in user's comments of the given types (comma separated). */
    public static void toMyCommentActivity(Context context, String types, Object extra) {
        context.startActivity(new Intent(context, MyCommentActivity.class).putExtra("types", types));
    }
}
