package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Login response whose user records arrive as a "list" array; getList returns null when that key
 * is absent.
 */
public class LoginInfoModel extends BaseModel {

    @SerializedName (value = "list")
    private List<LoginInfoModel$ListEntity> list;

    public List<LoginInfoModel$ListEntity> getList() {
        return list;
    }

    public void setList(List<LoginInfoModel$ListEntity> list) {
        this.list = list;
    }
}
