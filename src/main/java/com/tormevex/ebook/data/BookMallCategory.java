package com.tormevex.ebook.data;

import com.tormevex.ebase.data.Book;

import java.io.Serializable;
import java.util.List;

/**
 * One category of the book mall: its name (type), how it is shown, and its books.
 */
public class BookMallCategory implements Serializable {
    private String type;
    private String showType;
    private List<Book> bookIds;

    public String getType() {
        return type;
    }

    public String getShowType() {
        return showType;
    }

    public List<Book> getBookIds() {
        return bookIds;
    }
}
