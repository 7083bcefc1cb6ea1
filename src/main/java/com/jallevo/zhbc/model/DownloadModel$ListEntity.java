package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

public class DownloadModel$ListEntity {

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
     * There is no setter, so updateDate is set only by Gson. It stays as the received text and is
     * not parsed into a date.
     */
    public String getUpdateDate() {
        return CommonUtils.safeString(updateDate);
    }

}
