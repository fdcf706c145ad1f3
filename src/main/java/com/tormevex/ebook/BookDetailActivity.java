/*
 * Shows the book id it was opened with, taken from the "id" extra. A static finish listener, if
 * one is set, is told each time any instance closes.
 */
package com.tormevex.ebook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.tormevex.base.ETActivity;

/**
 * The book screen, plain: it shows the book it was opened with. Its finish listener hears every
 * close, as RadioNewBrowserActivity's does.
 */
public class BookDetailActivity extends ETActivity {
    /**
     * Static, so one listener serves every instance and stays in place until replaced, even with
     * null.
     */
    private static BookDetailFinishListener finishListener;

    public static void openBookDetail(long id, Context context) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        intent.putExtra("id", id);
        // NEW_TASK lets a Context that is not an Activity start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setTextSize(20);
        // An intent without "id" shows 0.
        text.setText("图书 " + getIntent().getLongExtra("id", 0));
        setContentView(text);
    }

    @Override
    public void finish() {
        // The listener runs after the close has been requested and gets the closing activity as
        // its Context.
        super.finish();
        if (finishListener != null) {
            finishListener.finish(this);
        }
    }

    public static void setFinishListener(BookDetailFinishListener finishListener) {
        BookDetailActivity.finishListener = finishListener;
    }

    public interface BookDetailFinishListener {
        public void finish(Context context);
    }
}
