package com.tormevex.ebase.data;

import java.io.Serializable;

/**
 * A listen article: its audio at mp3path. followread marks one that opens in the follow-read
 * screen.
 */
public class ListenActicle implements Serializable {
    private long id;
    private String title;
    private String mp3path;
    private String imgUrl;
    private boolean followread;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMp3path() {
        return mp3path;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean followRead() {
        return followread;
    }
}
