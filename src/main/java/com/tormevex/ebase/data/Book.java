package com.tormevex.ebase.data;

import java.io.Serializable;

/**
 * A book of the mall: its cover at mainImage, and a wider picture at bigImgUrl for the header pager.
 */
public class Book implements Serializable {
    private long id;
    private String title;
    private String mainImage;
    private String bigImgUrl;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMainImage() {
        return mainImage;
    }

    public String getBigImgUrl() {
        return bigImgUrl;
    }
}
