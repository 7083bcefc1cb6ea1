/*
 * Models the home-page content response: an error string, a path and a list of groups, where each
 * group is itself a list of catalog entries. Gson fills the nested lists from the @SerializedName
 * keys. Every string getter passes through CommonUtils.safeString, and getList returns the outer
 * list as stored. Each entry also carries a viewType integer with no annotation, which code sets
 * through setViewType and reads back with getViewType.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

/**************************************************************************
 * 文件名称：主页 期刊内容列表Model
 */
public class IssueContentListModel extends BaseModel {

    /**
     * error :
     * list : [[{"contentid":"","url":"","title":"","createTime":"","issueTime":"",
     * "author":"","textSummary":"","content":"","price":"","sort":"",
     * "catalogtype":"","pid":"","periodicalcatalogid":""}]]
     * path :
     */

    @SerializedName("error")
    private String error;

    @SerializedName("path")
    private String path;

    /**
     * Parsed from a JSON array of arrays, as in the sample above; for example, [[a, b], [c]] gives
     * two groups of sizes 2 and 1. A missing key leaves the outer list null, and the inner lists
     * are returned as Gson built them.
     */
    @SerializedName("list")
    private List<List<ListEntity>> list;

    public void setError(String error) {
        this.error = error;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setList(List<List<ListEntity>> list) {
        this.list = list;
    }

    public String getError() {
        return CommonUtils.safeString(error);
    }

    public String getPath() {
        return CommonUtils.safeString(path);
    }

    public List<List<ListEntity>> getList() {
        return list;
    }

    /**
     * One catalog entry inside a group. Unlike the flat catalog model, every string getter here
     * passes through safeString, and sort is a String.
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
         * sort is a String here, matching the "" in the sample, so getSort returns text, and any
         * numeric ordering needs parsing by the caller.
         */
        @SerializedName("sort")
        private String sort;

        @SerializedName("catalogtype")
        private String catalogType;

        @SerializedName("pid")
        private String pId;

        @SerializedName("periodicalcatalogid")
        private String periodicalCatalogId;

        private int viewType;

        /**
         * The setters store values as given, and a value set here is still read back through
         * safeString by the matching getter.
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

        public void setSort(String sort) {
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
         * Every string getter below passes its field through safeString, so each returns whatever
         * that helper makes of the stored value, including null or empty.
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
         * createTime and issueTime go through safeString, not formatDate, so they are not
         * date-formatted here.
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

        public String getSort() {
            return CommonUtils.safeString(sort);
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

        /**
         * Apart from deserialization, this setter is the only way viewType changes, so an entry
         * never given one reports 0.
         */
        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public int getViewType() {
            return viewType;
        }
    }
}
