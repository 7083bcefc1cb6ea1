/*
 * Parses a channel-list response: a "list" of entries holding only a channel name and an
 * "schannelid" id, plus "error" and "path" strings. Gson fills the fields by key. String getters
 * go through CommonUtils.safeString, and getList returns the stored list.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

public class VideoChanListModel extends BaseModel {
    @SerializedName("list")
    private List<ListEntity> list;
    @SerializedName("error")
    private String error;
    @SerializedName("path")
    private String path;

    public List<ListEntity> getList() {
        return list;
    }

    public String getError() {
        return CommonUtils.safeString(error);
    }

    public String getPath() {
        return CommonUtils.safeString(path);
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Has no setters, so entries come only from Gson. The same two keys appear in
     * SongModel.ListChannellistEntity.
     */
    public static class ListEntity {

        @SerializedName("channelname")
        private String channelname;
        @SerializedName("schannelid")
        private String schannelid;

        public String getChannelname() {
            return CommonUtils.safeString(channelname);
        }

        public String getSchannelid() {
            return CommonUtils.safeString(schannelid);
        }
    }
}
