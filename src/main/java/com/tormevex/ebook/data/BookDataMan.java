package com.tormevex.ebook.data;

import com.tormevex.base.http.HttpModuleHandleListener;
import com.tormevex.base.http.SuperDataMan;

/**
 * The book mall from the content server (book/mall.json), and the last one kept on the device.
 */
public class BookDataMan extends SuperDataMan {
    private static final BookDataMan dataMan = new BookDataMan();

    public static BookDataMan getBookDataMan() {
        return dataMan;
    }

    public void pullBookTxtMall(HttpModuleHandleListener listener) {
        load("book/mall.json", objectParser(BookMall.class), listener);
    }

    public BookMall getCacheBookMall() {
        return (BookMall) readObject("book_mall");
    }

    public void putCacheBookMall(BookMall mall) {
        saveObject("book_mall", mall);
    }
}
