/*
 * Parses a response with "error", "path" and a "list" of entries, each holding an "img" string and
 * a "linkurl" string. Gson sets the fields directly. Getters wrap strings with
 * CommonUtils.safeString, and getList returns whatever list Gson or setList stored.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

public class VideoInfoModel extends BaseModel {

    @SerializedName("error")
    private String error;
    @SerializedName("path")
    private String path;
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

    /**
     * Only img has a setter, so linkurl can only come from JSON. getImg does not combine img with
     * the outer path.
     */
    public static class ListEntity {

        @SerializedName("img")
        private String img;
        @SerializedName("linkurl")
        private String linkurl;

        public void setImg(String img) {
            this.img = img;
        }

        public String getImg() {
            return CommonUtils.safeString(img);
        }

        public String getLinkurl() {
            return CommonUtils.safeString(linkurl);
        }
    }
}
