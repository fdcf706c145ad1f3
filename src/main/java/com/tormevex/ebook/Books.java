package com.tormevex.ebook;

import com.tormevex.ebase.data.Book;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the book mall: a category's title row (type, no books) or up to three of its books.
 */
public class Books {
    private String type;
    private String showType;
    private List<Book> books = new ArrayList<Book>();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public List<Book> getBooks() {
        return books;
    }
}
