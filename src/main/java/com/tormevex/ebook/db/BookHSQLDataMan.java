/*
 * Singleton that counts the favourite books stored on the device under "book_favor".
 */
package com.tormevex.ebook.db;

import com.tormevex.base.http.SuperDataMan;

import java.util.List;

public class BookHSQLDataMan extends SuperDataMan {
    private static final BookHSQLDataMan dataMan = new BookHSQLDataMan();

    public static BookHSQLDataMan getDbDataManager() {
        return dataMan;
    }

    /** Number of favourite books kept on the device. */
    public int listFavorBookSize() {
        List list = (List) readObject("book_favor");
        // A list that was never saved reads back as null and counts as 0.
        return list == null ? 0 : list.size();
    }
}
