/*
 * onCreate reads the type and id extras, builds the list above the input and loads the comments;
 * FollowReadCommentLoadListener hands the result to showComments. send builds a Comment from the
 * input and publishes it, and FollowReadCommentPublishListener then leaves reply mode, clears the
 * input and reloads. isReply and position are the reply state that send reads.
 */
package com.tormevex.readfollow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tormevex.base.ETActivity;
import com.tormevex.comment.Comment;
import com.tormevex.comment.CommentDataMan;
import com.tormevex.user.User;
import com.tormevex.user.UserDataMan;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of one target (extras "type" and "id"). A tap on a row starts a reply to it
 * through the handler; the input below posts a comment or that reply.
 */
public class FollowReadCommentActivity extends ETActivity {
    /**
     * While true, send addresses the comment to the author of list.get(position); the publish
     * listener clears it after a successful post.
     */
    boolean isReply;
    int position;
    /**
     * Starts empty and is replaced by each load, so row indexes map onto it.
     */
    List<Comment> list = new ArrayList<Comment>();
    CommentPublishView publishView;
    /**
     * Row taps reach the activity through this handler as messages.
     */
    final Handler handler = new FollowReadCommentReplyHandler(this);
    String type;
    String id;
    ArrayAdapter<String> adapter;

    public static void open(Context context, String type, String id) {
        context.startActivity(new Intent(context, FollowReadCommentActivity.class).putExtra("type", type).putExtra("id", id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new FollowReadCommentItemClickListener(this));
        // Height 0 with weight 1 lets the list take the height the input row leaves.
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        publishView = new CommentPublishView(this);
        root.addView(publishView);
        setContentView(root);
        // Runs after the adapter exists, because showComments writes into it.
        loadComments();
    }

    void loadComments() {
        CommentDataMan.getCommentDataMan().listComments(type, id, new FollowReadCommentLoadListener(this));
    }

    void showComments(List<Comment> comments) {
        // Kept in the same order as the rows, so a tapped position names its comment.
        list = comments;
        adapter.clear();
        for (Comment comment : comments) {
            adapter.add(comment.getFromLabel() + ": " + comment.getContent());
        }
    }

    /** Posts the input as a comment, or as a reply to the comment at position. */
    void send() {
        // Trimmed first, so "  hi " is sent as "hi" and input of only spaces sends nothing.
        String text = publishView.getText().trim();
        if (text.length() == 0) {
            return;
        }
        User user = UserDataMan.getUserDataMan().getUser();
        Comment comment = new Comment();
        // The current time in milliseconds serves as the new comment's id.
        comment.setId(System.currentTimeMillis());
        comment.setType(type);
        comment.setTargetId(id);
        // With no user, the comment has no sender id and carries the label "游客".
        comment.setFromId(user == null ? null : user.getOpenId());
        comment.setFromLabel(user == null ? "游客" : user.getNickname());
        if (isReply) {
            comment.setToLabel(list.get(position).getFromLabel());
        }
        comment.setContent(text);
        CommentDataMan.getCommentDataMan().publish(comment, new FollowReadCommentPublishListener(this));
    }
}
