package com.tormevex.quanzi;

import com.tormevex.base.http.SuperDataMan;

import java.util.List;

public class TopicDataMan extends SuperDataMan {
    private static final TopicDataMan dataMan = new TopicDataMan();

    public static TopicDataMan getDataMan() {
        return dataMan;
    }

    /** Size of the list kept on the device under key, 0 when none. */
    public int getCacheSize(String key) {
        List list = (List) readObject(key);
        return list == null ? 0 : list.size();
    }
}
