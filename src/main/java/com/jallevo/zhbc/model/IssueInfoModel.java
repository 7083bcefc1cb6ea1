/*
 * Holds a parsed issue-listing response. Gson fills error, list and path from their JSON keys, and
 * turns each element of the list array into a ListEntity with fourteen String fields. The String
 * getters route through CommonUtils.safeString, while getError and getList return the stored
 * references unchanged, so a response without a list key gives null from getList. The setters only
 * store their argument. Gson's reflective binding writes the fields directly and does not go
 * through them.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

public class IssueInfoModel extends BaseModel {

    /**
     * Declared as Object so any JSON value is accepted. Under Gson's default handling a string
     * becomes a String, a number a Double, an object a map and an array a list. JSON null or an
     * absent key leaves null.
     */
    @SerializedName (value = "error")
    private Object error;
    /**
     * Holds one ListEntity per array element. It is null when the key is absent and empty when the
     * array is empty; callers must handle both.
     */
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
 * Static, so Gson can create one instance per array element without an enclosing IssueInfoModel.
 */
public static class ListEntity {
        @SerializedName (value = "channelDescription")
        private String channelDescription;
        /**
         * The JSON key is all lower case ("contentname") while the field is camel case; the same
         * holds for packagetype, periodicalcontentid and periodicalid below. The annotation, not
         * the field name, decides which key is read, so a field can be renamed but the key text
         * must match the response exactly.
         */
        @SerializedName (value = "contentname")
        private String contentName;
        @SerializedName(value = "cover")
        private String cover;
        @SerializedName (value = "createTime")
        private String createTime;
        @SerializedName (value = "editor")
        private String editor;
        @SerializedName (value = "format")
        private String format;
        @SerializedName (value = "number")
        private String number;
        @SerializedName (value = "packagetype")
        private String packageType;
        @SerializedName (value = "paper")
        private String paper;
        @SerializedName (value = "periodicalcontentid")
        private String periodicalContentId;
        @SerializedName (value = "periodicalid")
        private String periodicalId;
        /**
         * Kept as text, so any arithmetic on the price needs the caller to parse it first.
         */
        @SerializedName (value = "price")
        private String price;
        /**
         * Also text and not derived from price by this class; whatever the response sends is
         * stored as is.
         */
        @SerializedName (value = "sumPrice")
        private String sumPrice;
        @SerializedName (value = "type")
        private String type;

        /**
         * Each String getter passes its field through CommonUtils.safeString instead of returning
         * the raw null that Gson leaves for a missing key.
         */
        public String getChannelDescription() {
            return CommonUtils.safeString (channelDescription);
        }

        public String getContentName() {
            return CommonUtils.safeString (contentName);
        }

        public String getCover() { return CommonUtils.safeString (cover); }

        public String getCreateTime() {
            return CommonUtils.safeString (createTime);
        }

        public String getEditor() {
            return CommonUtils.safeString (editor);
        }

        public String getFormat() {
            return CommonUtils.safeString (format);
        }

        public String getNumber() {
            return CommonUtils.safeString (number);
        }

        public String getPackageType() {
            return CommonUtils.safeString (packageType);
        }

        public String getPaper() {
            return CommonUtils.safeString (paper);
        }

        public String getPeriodicalContentId() {
            return CommonUtils.safeString (periodicalContentId);
        }

        public String getPeriodicalId() {
            return CommonUtils.safeString (periodicalId);
        }

        public String getPrice() {
            return CommonUtils.safeString (price);
        }

        public String getSumPrice() {
            return CommonUtils.safeString (sumPrice);
        }

        public String getType() {
            return CommonUtils.safeString (type);
        }

        public void setChannelDescription(String channelDescription) {
            this.channelDescription = channelDescription;
        }

        public void setContentName(String contentName) {
            this.contentName = contentName;
        }

        public void setCover(String cover) { this.cover = cover; }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEditor(String editor) {
            this.editor = editor;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setPackageType(String packageType) {
            this.packageType = packageType;
        }

        public void setPaper(String paper) {
            this.paper = paper;
        }

        public void setPeriodicalContentId(String periodicalContentId) {
            this.periodicalContentId = periodicalContentId;
        }

        public void setPeriodicalId(String periodicalId) {
            this.periodicalId = periodicalId;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSumPrice(String sumPrice) {
            this.sumPrice = sumPrice;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
