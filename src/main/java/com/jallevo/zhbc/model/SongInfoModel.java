/*
 * Follows the same response shape as the other song models: Gson maps "error" and "list", and each
 * list entry exposes one string read from the JSON key "intor". String getters go through
 * CommonUtils.safeString, and getList returns the stored list, which is null when the key is
 * absent.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

public class SongInfoModel extends BaseModel {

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

        @SerializedName("intor")
        private String intor;

        public String getIntor() {
            return CommonUtils.safeString(intor);
        }
    }
}
