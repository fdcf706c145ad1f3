package com.tormevex.ebase.data;

import java.io.Serializable;

/**
 * One entry of the lists: a listen, book, read, baike or menu article. The target is what opens
 * it: the listen article's fields for listen, the menu's key for a menu.
 */
public class TataActicle implements Serializable {
    private long id;
    private String title;
    private String type;
    private String typeName;
    private String imgUrl;
    private Object target;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Object getTarget() {
        return target;
    }

    public boolean isListen() {
        return "listen".equalsIgnoreCase(type);
    }

    public boolean isBook() {
        return "book".equalsIgnoreCase(type);
    }

    public boolean isRead() {
        return "read".equalsIgnoreCase(type);
    }

    public boolean isBaike() {
        return "baike".equalsIgnoreCase(type);
    }

    public boolean isTataMenu() {
        return "menu".equalsIgnoreCase(type);
    }

    /** The label of the type, as shown on a header. */
    public String toTypeStr() {
        if (isListen()) {
            return "听力";
        } else if (isBook()) {
            return "图书";
        } else if (isRead()) {
            return "阅读";
        } else if (isBaike()) {
            return "百科";
        } else if (isTataMenu()) {
            return "专辑";
        }
        return typeName == null ? "" : typeName;
    }
}
