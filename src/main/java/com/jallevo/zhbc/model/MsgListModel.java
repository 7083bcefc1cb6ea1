package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Message list response. error and path are typed Object, so Gson stores whatever JSON type
 * arrives (a string, a Double for a number, a map or a list), and callers must check the type
 * before casting.
 */
public class MsgListModel extends BaseModel {

    @SerializedName (value = "error")
    private Object error;
    @SerializedName (value = "list")
    private List<MsgListModel$ListEntity> list;
    @SerializedName (value = "path")
    private Object path;

    public Object getError() {
        return error;
    }

    public List<MsgListModel$ListEntity> getList() {
        return list;
    }

    public Object getPath() {
        return path;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setList(List<MsgListModel$ListEntity> list) {
        this.list = list;
    }

    public void setPath(Object path) {
        this.path = path;
    }
}
