package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

public class IssueInfoModel extends BaseModel {

    @SerializedName (value = "error")
    private Object error;
    @SerializedName (value = "list")
    private List<IssueInfoModel$ListEntity> list;
    @SerializedName (value = "path")
    private String path;

    public Object getError() {
        return error;
    }

    /**
     * Returns the raw list, which is null when the response has no "list" key, so callers must
     * check before iterating.
     */
    public List<IssueInfoModel$ListEntity> getList() {
        return list;
    }

    public String getPath() {
        return CommonUtils.nullToEmpty (path);
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setList(List<IssueInfoModel$ListEntity> list) {
        this.list = list;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
