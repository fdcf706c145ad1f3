/*
 * Holds the fields of the server's update JSON. ReflectionUtil fills them by field name, so each
 * name must match a key of app/update.json, and the class is Serializable so ObjectOutputStream
 * can write it.
 */
package com.tormevex.appupdate;

import java.io.Serializable;

/**
 * The latest version the server offers (app/update.json).
 */
public class AppUpdate implements Serializable {
    /**
     * AndroidUtils.isUpdate compares this number with the installed versionCode.
     */
    private int verCode;
    private String ver;
    private String title;
    private String remark;
    private String url;

    public int getVerCode() {
        return verCode;
    }

    public String getVer() {
        return ver;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public String getUrl() {
        return url;
    }
}
