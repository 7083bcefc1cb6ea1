/*
 * Holds a response with an error string and a list of entries, each carrying a single text value
 * under key "channelintro". Gson fills the fields. getError and getChannelintro pass through
 * CommonUtils.safeString, while getList returns the stored list, or null when the key is missing.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

/**************************************************************************
 * 文件名称：我的荣耀Model
 */
public class HonorModel extends BaseModel {

    /**
     * list : [{"channelintro":""}]
     */

    @SerializedName("error")
    private String error;

    @SerializedName("list")
    private List<ListEntity> list;

    public void setError(String error) {
        this.error = error;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public String getError() {
        return CommonUtils.safeString(error);
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * Same shape as the entry in the model that reads "channelintro" without a setter, but this
     * one also lets code set the text.
     */
    public static class ListEntity {
        /**
         * channelintro :
         */

        @SerializedName("channelintro")
        private String channelintro;

        public void setChannelintro(String channelintro) {
            this.channelintro = channelintro;
        }

        public String getChannelintro() {
            return CommonUtils.safeString(channelintro);
        }
    }
}
