/*
 * Gives one shared manager that counts the favourite baike list kept in the object file
 * "baike_favor".
 */
package com.tormevex.baike;

import com.tormevex.base.http.SuperDataMan;

import java.util.List;

public class BaikeHSQLDataMan extends SuperDataMan {
    private static final BaikeHSQLDataMan dataMan = new BaikeHSQLDataMan();

    public static BaikeHSQLDataMan getDbDataManager() {
        return dataMan;
    }

    /** Number of favourite baike articles kept on the device. */
    public int listFavorBaikeSize() {
        // readObject returns null when the file is missing or cannot be read, and the count is 0
        // then.
        List list = (List) readObject("baike_favor");
        return list == null ? 0 : list.size();
    }
}
