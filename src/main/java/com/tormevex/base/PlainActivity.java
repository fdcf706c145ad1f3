package com.tormevex.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;


/**
 * A screen of a module this app does not hold (help, translate, word book, friends, topics,
 * community, messages, credit, downloads, baike favourites): it shows what its caller passed.
 */
public class PlainActivity extends ETActivity {

    public static void open(Context context, String text) {
        context.startActivity(new Intent(context, PlainActivity.class).putExtra("text", text));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("text"));
        setContentView(text);
    }
}
