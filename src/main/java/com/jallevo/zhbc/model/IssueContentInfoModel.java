/*
 * Models a response listing catalog items: an error string, a path and a flat list of entries with
 * id, url, title, times, author, summary, content, price, a numeric sort, a catalog type, a pid
 * and a periodical catalog id. Gson fills the fields from the @SerializedName keys, so several
 * Java names can differ in case from their JSON keys, such as contentid mapped to contentId. Every
 * getter here returns the stored value directly, and every field has a matching setter for
 * building entries in code.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**************************************************************************
 * 文件名称：期刊目录列表Model
 */
public class IssueContentInfoModel extends BaseModel {

    /**
     * error : ok
     * list : [{"contentid":"","url":"","title":"","createTime":"","issueTime":"","author":"","textSummary":"","content":"","price":"","sort":0,"catalogtype":"","pid":"","periodicalcatalogid":""}]
     * path :
     */

    @SerializedName("error")
    private String error;
    @SerializedName("path")
    private String path;
    /**
     * A flat list of entries, unlike the home-page list model, whose "list" is a list of lists;
     * the two models cannot parse the same JSON shape.
     */
    @SerializedName("list")
    private List<ListEntity> list;

    /**
     * The outer setters replace the parsed header fields, and setList stores the passed list
     * reference itself.
     */
    public void setError(String error) {
        this.error = error;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    /**
     * The getters in this model return the raw fields without CommonUtils.safeString, unlike the
     * sibling models. A key missing from the response therefore comes back as null.
     */
    public String getError() {
        return error;
    }

    public String getPath() {
        return path;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * One catalog item. Fields are keyed by lowercase JSON names while the Java names use camel
     * case, so only the annotation strings have to match the server.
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
         * Stored as int, matching the numeric 0 in the sample. A missing key leaves it at 0, which
         * callers cannot tell apart from an explicit 0.
         */
        @SerializedName("sort")
        private int sort;
        @SerializedName("catalogtype")
        private String catalogType;
        /**
         * Key "pid" maps to field pId, whose accessors are named setPId and getPId.
         */
        @SerializedName("pid")
        private String pId;
        @SerializedName("periodicalcatalogid")
        private String periodicalCatalogId;

        /**
         * The setters assign values as given with no checks, so code can build or adjust an entry
         * without parsing JSON.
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

        public String getContentId() {
            return contentId;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIssueTime() {
            return issueTime;
        }

        public String getAuthor() {
            return author;
        }

        public String getTextSummary() {
            return textSummary;
        }

        public String getContent() {
            return content;
        }

        public String getPrice() {
            return price;
        }

        public int getSort() {
            return sort;
        }

        public String getCatalogType() {
            return catalogType;
        }

        public String getPId() {
            return pId;
        }

        public String getPeriodicalCatalogId() {
            return periodicalCatalogId;
        }
    }
}
