package com.tormevex.ebook.data;

import java.io.Serializable;
import java.util.List;

/**
 * The book mall: its categories in order; the first fills the header pager.
 */
public class BookMall implements Serializable {
    private List<BookMallCategory> datas;

    public List<BookMallCategory> getDatas() {
        return datas;
    }
}
