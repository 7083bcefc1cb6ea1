/*
 * Holds a parsed response listing resources. Gson fills error, path and list from their
 * @SerializedName keys, and each ListEntity describes one resource with string fields. Every
 * entity getter reads through CommonUtils.safeString, while the setters store raw values.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

/**
 * Response listing resources. Here error and path are both Strings read through safeString, rather
 * than Object.
 */
public class ResourceListModel extends BaseModel {

    @SerializedName("error")
    private String error;
    @SerializedName("path")
    private String path;

    /**
     * The field is named List and bound to the JSON key list by the annotation; getList and
     * setList spell the type as java.util.List in full.
     */
    @SerializedName("list")
    private List<ListEntity> List;

    public String getError() {
        return CommonUtils.safeString(error);
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getPath() {
        return CommonUtils.safeString(path);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public java.util.List<ListEntity> getList() {
        // Returns the parsed list itself, with no copy or empty fallback, and null if the key was
        // absent.
        return List;
    }

    public void setList(java.util.List<ListEntity> list) {
        // The parameter list and the field List differ only in case, so this plain assignment
        // writes the field without needing this.
        List = list;
    }

    public static class ListEntity {
        @SerializedName("bookid")
        private String bookid;
        @SerializedName("resourcesid")
        private String resourcesid;
        @SerializedName("isbn")
        private String isbn;
        @SerializedName("resourcestype")
        private String resourcestype;
        @SerializedName("name")
        private String name;
        /**
         * sort is a String, so ordering by it as text puts "10" before "2" unless it is converted
         * first.
         */
        @SerializedName("sort")
        private String sort;
        /**
         * size is kept as text, with no unit stated in this class.
         */
        @SerializedName("size")
        private String size;
        @SerializedName("showname")
        private String showname;

        public String getBookid() {
            return CommonUtils.safeString(bookid);
        }

        public void setBookid(String bookid) {
            this.bookid = bookid;
        }

        public String getResourcesid() {
            return CommonUtils.safeString(resourcesid);
        }

        public void setResourcesid(String resourcesid) {
            this.resourcesid = resourcesid;
        }

        public String getIsbn() {
            return CommonUtils.safeString(isbn);
        }

        public void setIsbn(String isbn) {
            this.isbn = isbn;
        }

        public String getResourcestype() {
            return CommonUtils.safeString(resourcestype);
        }

        public void setResourcestype(String resourcestype) {
            this.resourcestype = resourcestype;
        }

        public String getName() {
            return CommonUtils.safeString(name);
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSort() {
            return CommonUtils.safeString(sort);
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getSize() {
            return CommonUtils.safeString(size);
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getShowname() {
            return CommonUtils.safeString(showname);
        }

        public void setShowname(String showname) {
            this.showname = showname;
        }
    }
}
