package com.tormevex.ebase.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A group of articles under one label; code names its category.
 */
public class TataActicleMenu implements Serializable {
    private String label;
    private String code;
    private List<TataActicle> acticles = new ArrayList<TataActicle>();

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }

    public List<TataActicle> getActicles() {
        return acticles;
    }
}
