/*
 * Maps a bookstore list response whose error, list and path keys are all held as plain Object, so
 * Gson stores whatever JSON shape arrives and callers must inspect runtime types; the getters
 * return the stored values unchanged.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;

/**
 * @Package: com.jallevo.zhbc.model
 * @Description: 书店列表
 */
public class BookStoreModel extends BaseModel {

    @SerializedName("error")
    private Object error;
    @SerializedName("list")
    private Object list;
    @SerializedName("path")
    private Object path;

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public Object getList() {
        return list;
    }

    public void setList(Object list) {
        this.list = list;
    }

    public Object getPath() {
        return path;
    }

    public void setPath(Object path) {
        this.path = path;
    }
}
