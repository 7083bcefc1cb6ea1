/*
 * Holds a response with an error string and a list of items, each with a title, content and id.
 * Gson fills the fields from the @SerializedName keys. Every string getter goes through
 * CommonUtils.safeString, and getList returns the stored list, or null if the key is absent.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

/**************************************************************************
 * 文件名称：我的荣耀详情Model
 */
public class HonorListModel extends BaseModel {

    /**
     * list : [{"newsContent":"","newsTitle":"","newsId":""}]
     */

    @SerializedName("error")
    private String error;

    /**
     * getList returns this reference unchanged, and a response without "list" leaves it null.
     */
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

    public static class ListEntity {
        /**
         * newsContent :
         * newsTitle :
         * newsId :
         */

        @SerializedName("newsContent")
        private String newsContent;

        @SerializedName("newsTitle")
        private String newsTitle;

        /**
         * newsId has no setter, unlike title and content, so it can only come from
         * deserialization.
         */
        @SerializedName("newsId")
        private String newsId;

        public void setNewsContent(String newsContent) {
            this.newsContent = newsContent;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }

        public String getNewsContent() {
            return CommonUtils.safeString(newsContent);
        }

        public String getNewsTitle() {
            return CommonUtils.safeString(newsTitle);
        }

        public String getNewsId() {
            return CommonUtils.safeString(newsId);
        }
    }
}
