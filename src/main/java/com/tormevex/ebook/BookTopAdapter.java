/*
 * Adapts a list of Books rows for the book mall. A row with a type, or with no books, uses view
 * type 0 and shows the type as a title. Any other row uses view type 1 and fills the first three
 * cells of R.layout.ebook_book_row from its first three books. Each item must be a Books; a book
 * row must hold at least three books, padded where needed. Each cell carries its Book as its tag
 * for the shared BookClickListener.
 */
package com.tormevex.ebook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormevex.base.util.ImageManager;
import com.tormevex.ebase.data.Book;

import java.util.List;

/**
 * The book mall's rows (Books): a category's title row (the one with a type), else three book
 * cells, where a padding book (no title) leaves its cell blank.
 */
public class BookTopAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> items;
    private final BookClickListener clickListener;

    public BookTopAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        clickListener = new BookClickListener(context);
    }

    /** Replaces the rows, in the list given to the constructor. */
    public void addBooks(List<T> books) {
        // The caller's list itself is changed, so that list and the adapter always hold the same
        // rows.
        items.clear();
        items.addAll(books);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts, so a recycled convertView always comes from a row of the same type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        Books row = (Books) items.get(position);
        // Example: a row with type null and three books gives 1; a row with a type gives 0,
        // whatever its books. A row with neither uses 0 and shows a blank title.
        return row.getType() != null || row.getBooks().isEmpty() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Books row = (Books) items.get(position);
        if (getItemViewType(position) == 0) {
            TextView title = (TextView) (convertView != null ? convertView : LayoutInflater.from(context)
                    .inflate(android.R.layout.simple_list_item_1, parent, false));
            title.setText(row.getType());
            return title;
        }
        ViewGroup view = (ViewGroup) (convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(R.layout.ebook_book_row, parent, false));
        for (int i = 0; i < 3; i++) {
            // Reads books 0 to 2 only; a book row with fewer than three books would throw here.
            Book book = row.getBooks().get(i);
            ViewGroup cell = (ViewGroup) view.getChildAt(i);
            // INVISIBLE rather than GONE keeps the blank cell's space, so the other cells stay in
            // their columns.
            cell.setVisibility(book.getTitle() == null ? View.INVISIBLE : View.VISIBLE);
            // Rebound on every call, so a recycled cell opens the book now shown in it, not the
            // one shown before.
            cell.setTag(book);
            cell.setOnClickListener(clickListener);
            ImageManager.bindImage((ImageView) cell.getChildAt(0), book.getMainImage());
            ((TextView) cell.getChildAt(1)).setText(book.getTitle());
        }
        return view;
    }
}
