/*
 * Holds one radio station as it comes from the server's list; id alone identifies a radio in
 * RadioPlayRecorder and in list lookups.
 */
package com.tormevex.ebase.data;

import java.io.Serializable;

/**
 * A radio of the server's list; url is its stream.
 */
public class Radio implements Serializable {
    private long id;
    private String name;
    private String remark;
    private String imgUrl;
    /**
     * The stream address the radio plays from.
     */
    private String url;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }
}
