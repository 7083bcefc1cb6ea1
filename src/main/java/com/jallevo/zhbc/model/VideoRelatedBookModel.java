/*
 * Parses a related-book response: "error" and "path" strings plus a "list" of book entries with a
 * cover, a display name, an id, an issue time and a price. Gson fills the private fields by key.
 * String getters run through CommonUtils.safeString or formatTime, and getList returns the stored
 * list.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

public class VideoRelatedBookModel extends BaseModel {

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
     * Only bookCover has a setter, so the other four fields come only from Gson.
     */
    public static class ListEntity {

        @SerializedName("bookCover")
        private String bookCover;
        @SerializedName("bookShowName")
        private String bookShowName;
        @SerializedName("bookid")
        private String bookid;
        @SerializedName("issueTime")
        private String issueTime;
        /**
         * The price stays a String, so any arithmetic needs parsing by the caller. getPrice
         * applies only safeString, with no currency or decimal formatting.
         */
        @SerializedName("price")
        private String price;

        public void setBookCover(String bookCover) {
            this.bookCover = bookCover;
        }

        public String getBookCover() {
            return CommonUtils.safeString(bookCover);
        }

        public String getBookShowName() {
            return CommonUtils.safeString(bookShowName);
        }

        public String getBookid() {
            return CommonUtils.safeString(bookid);
        }

        /**
         * Goes through formatTime rather than safeString, so the caller sees the formatted issue
         * time instead of the raw "issueTime" text.
         */
        public String getIssueTime() {
            return CommonUtils.formatTime(issueTime);
        }

        public String getPrice() {
            return CommonUtils.safeString(price);
        }
    }
}
