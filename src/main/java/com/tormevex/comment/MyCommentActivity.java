/*
 * Shows the signed-in user's comments, keeping only those whose type is in the comma-separated
 * "types" extra. Each line shows a comment's text. The comments list holds the same comments in
 * the same order as the adapter, so a tapped row's position finds its Comment. With no user signed
 * in, nothing is loaded and the list stays empty.
 */
package com.tormevex.comment;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tormevex.base.ETActivity;
import com.tormevex.user.User;
import com.tormevex.user.UserDataMan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The logged-in user's comments of the types passed in "types"; a tap goes to the handler
 * registered for the comment's type.
 */
public class MyCommentActivity extends ETActivity {
    /**
     * Kept in step with adapter: index i here is row i on screen.
     */
    final List<Comment> comments = new ArrayList<Comment>();
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MyCommentItemClickListener(this));
        setContentView(listView);
        User user = UserDataMan.getUserDataMan().getUser();
        if (user != null) {
            CommentDataMan.getCommentDataMan().listMyComments(user.getOpenId(), new MyCommentLoadListener(this));
        }
    }

    void showComments(List<Comment> list) {
        // Matching is exact: with "listen,book", a comment of type "listen" is kept and one of
        // type "Listen" or "read" is dropped.
        List<String> types = Arrays.asList(getIntent().getStringExtra("types").split(","));
        for (Comment comment : list) {
            if (types.contains(comment.getType())) {
                // Added in the same step as the adapter row, which keeps positions aligned for
                // MyCommentItemClickListener.
                comments.add(comment);
                adapter.add(comment.getContent());
            }
        }
    }
}
