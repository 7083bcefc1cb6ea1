/*
 * Models the search-results response: an error string, a path and a flat list of catalog entries
 * with the same keys as the home-page entries. Gson fills the fields from the @SerializedName
 * keys. String getters pass through CommonUtils.safeString, while sort is an int returned directly
 * and getList returns the stored list. Every field has a setter, so entries can also be built in
 * code.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

/**************************************************************************
 * 文件名称：搜索页面 期刊内容列表Model
 */
public class IssueContentSearchListModel extends BaseModel {

    /**
     * error :
     * list : [{"contentid":"","url":"","title":"","createTime":"","issueTime":"",
     * "author":"","textSummary":"","content":"","price":"","sort":"",
     * "catalogtype":"","pid":"","periodicalcatalogid":""}]
     * path :
     */

    @SerializedName("error")
    private String error;

    @SerializedName("path")
    private String path;

    /**
     * A flat list of entries, unlike the home-page model's list of groups; a missing key leaves it
     * null, and getList returns it unchecked.
     */
    @SerializedName("list")
    private List<ListEntity> list;

    public void setError(String error) {
        this.error = error;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Stores the passed list reference itself, so later changes to that list show through getList.
     */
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
     * One search hit. It shares its keys with the home-page entry but has no viewType and keeps
     * sort as an int.
     */
    public static class ListEntity {
        /**
         * contentid :
         * url :
         * title :
         * createTime :
         * issueTime :
         * author :
         * textSummary :
         * content :
         * price :
         * sort :
         * catalogtype :
         * pid :
         * periodicalcatalogid :
         */

        @SerializedName("contentid")
        private String contentId;

        @SerializedName("url")
        private String url;

        @SerializedName("title")
        private String title;

        @SerializedName("createTime")
        private String createTime;

        @SerializedName("issueTime")
        private String issueTime;

        @SerializedName("author")
        private String author;

        @SerializedName("textSummary")
        private String textSummary;

        @SerializedName("content")
        private String content;

        @SerializedName("price")
        private String price;

        /**
         * Declared int here, while the home-page entry keeps sort as a String, so getSort gives a
         * number without parsing; a missing key leaves 0.
         */
        @SerializedName("sort")
        private int sort;

        @SerializedName("catalogtype")
        private String catalogType;

        @SerializedName("pid")
        private String pId;

        /**
         * Key "periodicalcatalogid" maps to the camel-case periodicalCatalogId, and only the
         * annotation string has to match the server.
         */
        @SerializedName("periodicalcatalogid")
        private String periodicalCatalogId;

        /**
         * The setters store values unchanged, and the string ones are still passed through
         * safeString when read back.
         */
        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setIssueTime(String issueTime) {
            this.issueTime = issueTime;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setTextSummary(String textSummary) {
            this.textSummary = textSummary;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setCatalogType(String catalogType) {
            this.catalogType = catalogType;
        }

        public void setPId(String pId) {
            this.pId = pId;
        }

        public void setPeriodicalCatalogId(String periodicalCatalogId) {
            this.periodicalCatalogId = periodicalCatalogId;
        }

        /**
         * Each String getter in this entry calls CommonUtils.safeString, so its output follows
         * that helper, not the raw stored value.
         */
        public String getContentId() {
            return CommonUtils.safeString(contentId);
        }

        public String getUrl() {
            return CommonUtils.safeString(url);
        }

        public String getTitle() {
            return CommonUtils.safeString(title);
        }

        /**
         * createTime and issueTime use safeString, not formatDate, so they come back without
         * date formatting.
         */
        public String getCreateTime() {
            return CommonUtils.safeString(createTime);
        }

        public String getIssueTime() {
            return CommonUtils.safeString(issueTime);
        }

        public String getAuthor() {
            return CommonUtils.safeString(author);
        }

        public String getTextSummary() {
            return CommonUtils.safeString(textSummary);
        }

        public String getContent() {
            return CommonUtils.safeString(content);
        }

        public String getPrice() {
            return CommonUtils.safeString(price);
        }

        /**
         * This is the only entry getter that skips safeString, since sort is a primitive and
         * cannot be null.
         */
        public int getSort() {
            return sort;
        }

        public String getCatalogType() {
            return CommonUtils.safeString(catalogType);
        }

        public String getPId() {
            return CommonUtils.safeString(pId);
        }

        public String getPeriodicalCatalogId() {
            return CommonUtils.safeString(periodicalCatalogId);
        }
    }
}
