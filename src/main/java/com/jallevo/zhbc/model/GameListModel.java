/*
 * Models the JSON response for a list of articles: an error string, a path and a list of entries
 * holding id, title, subtitle, title picture, content, author, source and summary. Gson fills the
 * fields from the keys named in @SerializedName. Every string getter routes through
 * CommonUtils.safeString, while getList returns the stored list unchanged, or null when the key is
 * missing.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

/**************************************************************************
 * 文件名称：赛事资讯Model
 */
public class GameListModel extends BaseModel {

    /**
     * error : 根据栏目编号，查询咨询信息
     * path :
     * list : [{"newsId":"","newsTitle":"","newsSubTitle":"","newsContent":"",
     * "newsAuthor":"","newsSource":"","contentSummary":""}]
     */
    @SerializedName("error")
    private String error;

    @SerializedName("path")
    private String path;

    /**
     * Same shape as the detail model's list, but its entries have no creation time or reserve1, so
     * code moving between the two models cannot read those values here.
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
         */

        @SerializedName("newsId")
        private String newsId;

        @SerializedName("newsTitle")
        private String newsTitle;

        @SerializedName("newsSubTitle")
        private String newsSubTitle;

        /**
         * Read from key "newsTitlePicture", which is absent from the sample above; when the key is
         * missing, the field stays null until setNewsTitlePicture writes it.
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

        /**
         * newsTitlePicture is the one writable entry field; the other seven can be set only
         * through deserialization.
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

        public String getNewsTitlePicture() {
            return CommonUtils.safeString(newsTitlePicture);
        }
    }
}
