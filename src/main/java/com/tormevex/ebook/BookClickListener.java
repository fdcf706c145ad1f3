package com.tormevex.ebook;

import android.content.Context;
import android.view.View;

import com.tormevex.ebase.data.Book;

/**
 * Opens the detail screen of the book a mall cell holds as its tag.
 */
class BookClickListener implements View.OnClickListener {
    final Context context;

    BookClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        BookDetailActivity.openBookDetail(((Book) v.getTag()).getId(), context);
    }
}
