package com.tormevex.rwordbook;

import com.tormevex.base.http.SuperDataMan;

import java.util.List;

public class WordBookSQLDataMan extends SuperDataMan {
    private static final WordBookSQLDataMan dataMan = new WordBookSQLDataMan();

    public static WordBookSQLDataMan getDbDataManager() {
        return dataMan;
    }

    /** Number of words in the word book kept on the device. */
    public int listWordSize() {
        List list = (List) readObject("wordbook");
        return list == null ? 0 : list.size();
    }
}
