/*
 * Parses a related-news response: "error" and "path" strings and a "list" of news entries, each
 * with a modified time, a title, an id and an int status. Gson binds the fields by key. The
 * top-level string getters use CommonUtils.safeString, and getList returns the stored list.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

public class VideoRelatedNewsModel extends BaseModel {

    @SerializedName("error")
    private String error;
    @SerializedName("path")
    private String path;
    @SerializedName("list")
    private List<ListEntity> list;

    public void setError(String error) {
        this.error = error;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public String getError() {
        return CommonUtils.safeString(error);
    }

    public String getPath() {
        return CommonUtils.safeString(path);
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * A read-only entry with no setters, so every field is set by Gson.
     */
    public static class ListEntity {

        @SerializedName("newsModified")
        private String newsModified;
        @SerializedName("newsTitle")
        private String newsTitle;
        @SerializedName("newsId")
        private String newsId;
        /**
         * The only primitive field in these entries. When "newsStatus" is absent, Gson leaves it
         * at 0, so a status of 0 cannot be told apart from a missing key, and the getter never
         * returns null.
         */
        @SerializedName("newsStatus")
        private int newsStatus;

        public String getNewsModified() {
            return CommonUtils.formatTime(newsModified);
        }

        /**
         * Reads the same field as getNewsModified, but through CommonUtils.safeString instead of
         * formatTime, for callers that need the unformatted value.
         */
        public String getNewsModified1() {
            return CommonUtils.safeString(newsModified);
        }

        public String getNewsTitle() {
            return CommonUtils.safeString(newsTitle);
        }

        public String getNewsId() {
            return CommonUtils.safeString(newsId);
        }

        public int getNewsStatus() {
            return newsStatus;
        }
    }
}
