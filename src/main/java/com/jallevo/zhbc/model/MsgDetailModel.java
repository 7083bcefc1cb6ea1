/*
 * Holds a parsed message-detail response. Here error and path are Strings and both getters pass
 * through CommonUtils.safeString. The list carries ListEntity records with nine String fields
 * covering a notice's text, author, date, sign values and user. getList returns the stored list
 * unchanged, so callers must handle null when the key is absent.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

public class MsgDetailModel extends BaseModel {

    /**
     * Typed String, unlike the Object error of several sibling responses. Gson stores a number or
     * boolean here as its text, but an object or array under this key makes the whole parse fail.
     */
    @SerializedName (value = "error")
    private String error;
    @SerializedName (value = "list")
    private List<ListEntity> list;
    @SerializedName (value = "path")
    private String path;

    public String getError() {
        return CommonUtils.safeString (error);
    }

    public List<ListEntity> getList() {
        return list;
    }

    public String getPath() {
        return CommonUtils.safeString (path);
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
 * Static, so each array element can be built without an enclosing MsgDetailModel.
 */
public static class ListEntity {
        @SerializedName (value = "author")
        private String author;
        @SerializedName (value = "content")
        private String content;
        @SerializedName (value = "editDate")
        private String editDate;
        @SerializedName (value = "noticeid")
        private String noticeId;
        /**
         * The keys "signvalue" and "toSignvalue" differ in case from their fields, and "noticeid"
         * is all lower case too. The annotations carry the exact key text.
         */
        @SerializedName (value = "signvalue")
        private String signValue;
        @SerializedName (value = "title")
        private String title;
        @SerializedName (value = "toSignvalue")
        private String toSignValue;
        /**
         * This key is lower case ("userid") while the next one is camel case ("userName"). Each
         * must match the response exactly or the field stays null.
         */
        @SerializedName (value = "userid")
        private String userId;
        @SerializedName (value = "userName")
        private String userName;

        /**
         * Every getter here passes its field through CommonUtils.safeString rather than returning
         * a raw null.
         */
        public String getAuthor() {
            return CommonUtils.safeString (author);
        }

        public String getContent() {
            return CommonUtils.safeString (content);
        }

        public String getEditDate() {
            return CommonUtils.safeString (editDate);
        }

        public String getNoticeId() {
            return CommonUtils.safeString (noticeId);
        }

        public String getSignValue() {
            return CommonUtils.safeString (signValue);
        }

        public String getTitle() {
            return CommonUtils.safeString (title);
        }

        public String getToSignValue() {
            return CommonUtils.safeString (toSignValue);
        }

        public String getUserId() {
            return CommonUtils.safeString (userId);
        }

        public String getUserName() {
            return CommonUtils.safeString (userName);
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEditDate(String editDate) {
            this.editDate = editDate;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }

        public void setSignValue(String signValue) {
            this.signValue = signValue;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setToSignValue(String toSignValue) {
            this.toSignValue = toSignValue;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
