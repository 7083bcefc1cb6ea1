package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

/**
 * Item of the nested "list" inside a category entry. The keys "goodscategoryid" and "showName"
 * must match the server exactly, case included.
 */
public class CategoryListModel$ListEntity$CategoryListEntity {

    @SerializedName("goodscategoryid")
    private String goodscategoryid;
    @SerializedName("showName")
    private String showName;

    public String getGoodscategoryid() {
        return CommonUtils.safeString(goodscategoryid);
    }

    public void setGoodscategoryid(String goodscategoryid) {
        this.goodscategoryid = goodscategoryid;
    }

    public String getShowName() {
        return CommonUtils.safeString(showName);
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }
}
