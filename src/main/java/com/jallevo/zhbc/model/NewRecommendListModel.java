package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Recommendation response that carries only error and list, with no path key. getList returns null
 * when "list" is absent.
 */
public class NewRecommendListModel extends BaseModel {

    @SerializedName (value = "error")
    private Object error;
    @SerializedName (value = "list")
    private List<NewRecommendListModel$ListEntity> list;

    public Object getError() {
        return error;
    }

    public List<NewRecommendListModel$ListEntity> getList() {
        return list;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setList(List<NewRecommendListModel$ListEntity> list) {
        this.list = list;
    }
}
