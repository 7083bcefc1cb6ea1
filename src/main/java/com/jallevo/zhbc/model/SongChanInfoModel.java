/*
 * Maps a response with an "error" string and a "list" whose entries each hold a single
 * "channelintro" value. The keys are bound with @SerializedName, so Gson can fill the private
 * fields without going through the setters.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

public class SongChanInfoModel extends BaseModel {

    @SerializedName("error")
    private String error;
    @SerializedName("list")
    private List<ListEntity> list;

    public String getError() {
        return CommonUtils.safeString(error);
    }

    /**
     * Returned as stored, not passed through CommonUtils.safeString. Gson leaves it null when
     * "list" is absent.
     */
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

        @SerializedName("channelintro")
        private String channelintro;

        /**
         * The Java name keeps the JSON key's lowercase spelling, and the value is wrapped by
         * CommonUtils.safeString on every read.
         */
        public String getChannelintro() {
            return CommonUtils.safeString(channelintro);
        }
    }
}
