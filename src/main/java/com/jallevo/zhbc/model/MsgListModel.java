/*
 * Holds a parsed message-list response whose list elements are ListEntity summaries of a notice:
 * edit date, id, status and title. Both error and path are Object, so Gson keeps whatever JSON
 * type arrives in its generic form.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

public class MsgListModel extends BaseModel {

    @SerializedName (value = "error")
    private Object error;
    @SerializedName (value = "list")
    private List<ListEntity> list;
    /**
     * Unlike the String path of the sibling responses, getPath returns this Object without
     * safeString. A string path must be cast by the caller.
     */
    @SerializedName (value = "path")
    private Object path;

    public Object getError() {
        return error;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public Object getPath() {
        return path;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public void setPath(Object path) {
        this.path = path;
    }

public static class ListEntity {
        @SerializedName (value = "editDate")
        private String editDate;
        @SerializedName (value = "noticeid")
        private String noticeId;
        /**
         * A primitive int: a missing or null key leaves 0, the same as an explicit status of 0.
         */
        @SerializedName (value = "status")
        private int status;
        @SerializedName (value = "title")
        private String title;

        public String getEditDate() {
            return CommonUtils.safeString (editDate);
        }

        public String getNoticeId() {
            return CommonUtils.safeString (noticeId);
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return CommonUtils.safeString (title);
        }

        public void setEditDate(String editDate) {
            this.editDate = editDate;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
