/*
 * Models the JSON response for an article detail: an error string, a path and a list of article
 * entries. When parsed with Gson, each private field is filled straight from the JSON key named in
 * its @SerializedName, bypassing the setters, and keys absent from the response leave fields null.
 * Callers read through getters. The header strings and most entry strings pass through
 * CommonUtils.safeString, the creation time passes through CommonUtils.formatDate, and getList
 * returns the stored list reference as is.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

/**************************************************************************
 * 文件名称：赛事资讯详情Model
 */
public class GameInfoModel extends BaseModel {

    /**
     * error : ok
     * path :
     * list : [{"newsId":"","newsTitle":"",
     * "newsSubTitle":"","newsContent":"","newsAuthor":"",
     * "newsSource":"","contentSummary":"","newsCreated":"","reserve1":""}]
     */
    @SerializedName("error")
    private String error;

    /**
     * path goes through the same CommonUtils.safeString call as error, so callers get the
     * formatted value and never the raw field.
     */
    @SerializedName("path")
    private String path;

    /**
     * A response without a "list" key leaves this null, and getList returns it unchecked, so
     * callers that iterate it must handle null.
     */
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

    public static class ListEntity {

        /**
         * newsId :
         * newsTitle :
         * newsSubTitle :
         * newsContent :
         * newsAuthor :
         * newsSource :
         * contentSummary :
         * newsCreated :
         * reserve1 :
         */

        @SerializedName("newsId")
        private String newsId;

        @SerializedName("newsTitle")
        private String newsTitle;

        @SerializedName("newsSubTitle")
        private String newsSubTitle;

        /**
         * Read from key "newsTitlePicture", which the sample in the comment above does not show;
         * if the response omits it, the field stays null until setNewsTitlePicture fills it.
         */
        @SerializedName("newsTitlePicture")
        private String newsTitlePicture;

        @SerializedName("newsContent")
        private String newsContent;

        @SerializedName("newsAuthor")
        private String newsAuthor;

        @SerializedName("newsSource")
        private String newsSource;

        @SerializedName("contentSummary")
        private String contentSummary;

        @SerializedName("newsCreated")
        private String newsCreated;

        @SerializedName("reserve1")
        private String reserve1;

        /**
         * This is the only setter on an entry, so every other entry field can change only through
         * deserialization.
         */
        public void setNewsTitlePicture(String newsTitlePicture) {
            this.newsTitlePicture = newsTitlePicture;
        }

        public String getNewsId() {
            return CommonUtils.safeString(newsId);
        }

        public String getNewsTitle() {
            return CommonUtils.safeString(newsTitle);
        }

        public String getNewsSubTitle() {
            return CommonUtils.safeString(newsSubTitle);
        }

        public String getNewsContent() {
            return CommonUtils.safeString(newsContent);
        }

        public String getNewsAuthor() {
            return CommonUtils.safeString(newsAuthor);
        }

        public String getNewsSource() {
            return CommonUtils.safeString(newsSource);
        }

        public String getContentSummary() {
            return CommonUtils.safeString(contentSummary);
        }

        /**
         * Unlike the other getters, this one calls CommonUtils.formatDate, so newsCreated comes
         * back in date-formatted form rather than through safeString.
         */
        public String getNewsCreated() {
            return CommonUtils.formatDate(newsCreated);
        }

        public String getReserve1() {
            return CommonUtils.safeString(reserve1);
        }

        public String getNewsTitlePicture() {
            return CommonUtils.safeString(newsTitlePicture);
        }
    }
}
