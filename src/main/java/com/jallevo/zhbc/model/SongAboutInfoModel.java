/*
 * Holds a Gson-parsed response made of an "error" string and a "list" of entries, each carrying
 * one "newsContent" string. Gson fills the private fields directly by key. Getters pass strings
 * through CommonUtils.safeString, while the list is handed back as stored.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

public class SongAboutInfoModel extends BaseModel {

    @SerializedName("error")
    private String error;
    @SerializedName("list")
    private List<ListEntity> list;

    public String getError() {
        return CommonUtils.safeString(error);
    }

    public List<ListEntity> getList() {
        return list;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public static class ListEntity {

        @SerializedName("newsContent")
        private String newsContent;

        public String getNewsContent() {
            return CommonUtils.safeString(newsContent);
        }
    }
}
