/*
 * Holds a parsed new-book listing whose list elements become ListEntity records with seven String
 * fields for author, cover, id, display name, issue time, publish time and price. Gson fills each
 * field by its JSON key. The String getters route through CommonUtils.safeString, while getList
 * and getError return the stored references, so callers must handle a null list when the key is
 * absent.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

/**
 * New-book listing response. error is Object and holds whatever JSON type arrives; path is a
 * String passed through CommonUtils.safeString.
 */
public class NewBookListModel extends BaseModel {

    @SerializedName (value = "error")
    private Object error;
    @SerializedName (value = "list")
    private List<ListEntity> list;
    @SerializedName (value = "path")
    private String path;

    public Object getError() {
        return error;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public String getPath() {
        return CommonUtils.safeString (path);
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public void setPath(String path) {
        this.path = path;
    }

/**
 * Static, so Gson can create one instance per element of the list array without an enclosing
 * model.
 */
public static class ListEntity {
        @SerializedName (value = "author")
        private String author;
        @SerializedName (value = "bookCover")
        private String bookCover;
        /**
         * The key is lower case ("bookid") while the field is camel case. The annotation keeps the
         * two linked if the field is renamed.
         */
        @SerializedName (value = "bookid")
        private String bookId;
        @SerializedName (value = "bookShowName")
        private String bookShowName;
        /**
         * Both times are stored as raw text; nothing here parses or checks the date format.
         */
        @SerializedName (value = "issueTime")
        private String issueTime;
        /**
         * Text here, while NewRecommendListModel reads its price as an int. The two models are not
         * interchangeable for the same JSON.
         */
        @SerializedName (value = "price")
        private String price;
        @SerializedName (value = "publishTime")
        private String publishTime;

        public String getAuthor() {
            return CommonUtils.safeString (author);
        }

        public String getBookCover() {
            return CommonUtils.safeString (bookCover);
        }

        public String getBookId() {
            return CommonUtils.safeString (bookId);
        }

        public String getBookShowName() {
            return CommonUtils.safeString (bookShowName);
        }

        public String getIssueTime() {
            return CommonUtils.safeString (issueTime);
        }

        public String getPrice() {
            return CommonUtils.safeString (price);
        }

        public String getPublishTime() {
            return CommonUtils.safeString (publishTime);
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setBookCover(String bookCover) {
            this.bookCover = bookCover;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public void setBookShowName(String bookShowName) {
            this.bookShowName = bookShowName;
        }

        public void setIssueTime(String issueTime) {
            this.issueTime = issueTime;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }
    }
}
