package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

/**
 * Summary row for one notice; noticeId comes from the same "noticeid" key that the detail model
 * uses.
 */
public class MsgListModel$ListEntity {
        @SerializedName (value = "editDate")
        private String editDate;
        @SerializedName (value = "noticeid")
        private String noticeId;
        /**
         * status is an int, so a missing key leaves 0, and a non-numeric string value makes Gson
         * fail the whole parse.
         */
        @SerializedName (value = "status")
        private int status;
        @SerializedName (value = "title")
        private String title;

        public String getEditDate() {
            return CommonUtils.nullToEmpty (editDate);
        }

        public String getNoticeId() {
            return CommonUtils.nullToEmpty (noticeId);
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return CommonUtils.nullToEmpty (title);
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
