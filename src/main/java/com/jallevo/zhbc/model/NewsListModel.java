package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

/**
 * News list response. error is a String here, so a non-string JSON error fails parsing; getList
 * returns null when "list" is absent.
 */
public class NewsListModel extends BaseModel {

    @SerializedName (value = "error")
    private String error;
    @SerializedName (value = "list")
    private List<NewsListModel$ListEntity> list;

    public String getError() {
        return CommonUtils.nullToEmpty (error);
    }

    public List<NewsListModel$ListEntity> getList() {
        return list;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setList(List<NewsListModel$ListEntity> list) {
        this.list = list;
    }
}
