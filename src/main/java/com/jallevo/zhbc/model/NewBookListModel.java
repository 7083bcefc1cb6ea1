package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

/**
 * New-book listing response. error is Object and holds whatever JSON type arrives; path is a
 * String passed through CommonUtils.nullToEmpty.
 */
public class NewBookListModel extends BaseModel {

    @SerializedName (value = "error")
    private Object error;
    @SerializedName (value = "list")
    private List<NewBookListModel$ListEntity> list;
    @SerializedName (value = "path")
    private String path;

    public Object getError() {
        return error;
    }

    /**
     * Raw list, null when the "list" key is absent.
     */
    public List<NewBookListModel$ListEntity> getList() {
        return list;
    }

    public String getPath() {
        return CommonUtils.nullToEmpty (path);
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setList(List<NewBookListModel$ListEntity> list) {
        this.list = list;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
