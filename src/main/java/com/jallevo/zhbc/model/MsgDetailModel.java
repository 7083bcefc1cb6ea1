package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

/**
 * Message detail response. Here error is a String, unlike the Object-typed error in the other list
 * models, so a JSON object or array under "error" fails parsing.
 */
public class MsgDetailModel extends BaseModel {

    @SerializedName (value = "error")
    private String error;
    @SerializedName (value = "list")
    private List<MsgDetailModel$ListEntity> list;
    @SerializedName (value = "path")
    private String path;

    public String getError() {
        return CommonUtils.nullToEmpty (error);
    }

    /**
     * Raw list, null when the "list" key is absent.
     */
    public List<MsgDetailModel$ListEntity> getList() {
        return list;
    }

    public String getPath() {
        return CommonUtils.nullToEmpty (path);
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setList(List<MsgDetailModel$ListEntity> list) {
        this.list = list;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
