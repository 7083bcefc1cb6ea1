/*
 * Wraps a download list response: Gson binds error, path and list, and each list element becomes a
 * ListEntity with a real file path and an update date, both read through CommonUtils.safeString.
 * Only Gson fills path and updateDate, since the class offers getters but no setters for them.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

public class DownloadModel extends BaseModel {

    @SerializedName("error")
    private String error;
    @SerializedName("path")
    private String path;
    @SerializedName("list")
    private List<ListEntity> list;

    public String getError() {
        return CommonUtils.safeString(error);
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getPath() {
        return CommonUtils.safeString(path);
    }

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }


public static class ListEntity {

    @SerializedName("realFilePath")
    private String realFilePath;
    @SerializedName("updateDate")
    private String updateDate;

    public String getRealFilePath() {
        return CommonUtils.safeString(realFilePath);
    }

    public void setRealFilePath(String realFilePath) {
        this.realFilePath = realFilePath;
    }

    /**
     * The date stays as text; parsing it into a date is left to callers.
     */
    public String getUpdateDate() {
        return CommonUtils.safeString(updateDate);
    }

}
}
