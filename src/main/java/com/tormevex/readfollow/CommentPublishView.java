/*
 * A horizontal row with an input that takes the width left beside a send button. The view is its
 * own click listener and hands each send to the activity, which reads the text back through
 * getText.
 */
package com.tormevex.readfollow;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The comment input of FollowReadCommentActivity with its send button.
 */
class CommentPublishView extends LinearLayout implements View.OnClickListener {
    final FollowReadCommentActivity activity;
    final EditText input;

    CommentPublishView(FollowReadCommentActivity activity) {
        super(activity);
        this.activity = activity;
        input = new EditText(activity);
        // Width 0 with weight 1 makes the input fill the space the button leaves.
        addView(input, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(activity);
        send.setText("发送");
        send.setOnClickListener(this);
        addView(send);
    }

    public void setText(String text) {
        input.setText(text);
        // Puts the cursor at the end of the text; setText("") leaves it at 0.
        input.setSelection(text.length());
    }

    String getText() {
        return input.getText().toString();
    }

    public void showInput() {
        // Focus comes first because the soft keyboard opens for the field that has focus.
        input.requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input, 0);
    }

    @Override
    public void onClick(View v) {
        activity.send();
    }
}
