/*
 * Parses a video-list response: "error" and "path" strings plus a "list" of entries, each with
 * content, a creation time, a title, an "scontentid" id and a "linkurl". Gson binds the fields by
 * key. Entry getters pass strings through CommonUtils helpers, and getList returns the stored
 * list.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

public class VideoListModel extends BaseModel {
    @SerializedName("list")
    private List<ListEntity> list;
    @SerializedName("error")
    private String error;
    @SerializedName("path")
    private String path;

    /**
     * Unlike error and path, the list is not wrapped, so it is null when the response has no
     * "list" key.
     */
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
     * Entries have no setters, so every field is filled only by Gson from the keys named in the
     * annotations. Fields absent from the response stay null in the object and reach callers only
     * through the CommonUtils helpers.
     */
    public static class ListEntity {
        @SerializedName("content")
        private String content;
        @SerializedName("createtime")
        private String createtime;
        @SerializedName("title")
        private String title;
        @SerializedName("scontentid")
        private String scontentid;
        @SerializedName("linkurl")
        private String linkurl;

        public String getContent() {
            return CommonUtils.safeString(content);
        }

        /**
         * Goes through CommonUtils.formatTime rather than safeString, so callers get the
         * formatted form of "createtime" instead of the stored value.
         */
        public String getCreatetime() {
            return CommonUtils.formatTime(createtime);
        }

        public String getTitle() {
            return CommonUtils.safeString(title);
        }

        public String getScontentid() {
            return CommonUtils.safeString(scontentid);
        }

        public String getLinkurl() {
            return CommonUtils.safeString(linkurl);
        }
    }
}
