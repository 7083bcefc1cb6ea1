/*
 * Plain bean for one row of a flattened category list, in which viewType tells top-level rows from
 * child rows.
 */
package com.jallevo.zhbc.model;

/**
 * One row of the flattened category list: view type 1 for a top-level category, 2 for a child.
 */
public class CategoryFlatModel {

    private String id;
    private String name;
    /**
     * Left unset it stays 0, which is neither 1 nor 2.
     */
    private int viewType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
