package com.tormevex.read;

import com.tormevex.base.http.SuperDataMan;

import java.util.List;

public class ReadDataMan extends SuperDataMan {
    private static final ReadDataMan dataMan = new ReadDataMan();

    public static ReadDataMan getReadDataMan() {
        return dataMan;
    }

    /** Number of favourite read articles kept on the device. */
    public int getFavorSize() {
        List list = (List) readObject("read_favor");
        return list == null ? 0 : list.size();
    }
}
