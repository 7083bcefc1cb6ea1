package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

public class DownloadModel extends BaseModel {

    /**
     * Typed String, so a JSON object under "error" makes Gson reject the whole response.
     */
    @SerializedName("error")
    private String error;
    @SerializedName("path")
    private String path;
    @SerializedName("list")
    private List<DownloadModel$ListEntity> list;

    public String getError() {
        return CommonUtils.safeString(error);
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * There is no setPath; path is filled only by Gson writing the field during parsing.
     */
    public String getPath() {
        return CommonUtils.safeString(path);
    }

    public List<DownloadModel$ListEntity> getList() {
        return list;
    }

    public void setList(List<DownloadModel$ListEntity> list) {
        this.list = list;
    }

}
