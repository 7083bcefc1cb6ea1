package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

/**
 * Has the same JSON keys as CategoryListModel$ListEntity$CategoryListEntity, but the two are
 * separate types and one cannot be passed where the other is expected.
 */
public class CategoryListModel$ListEntity$CategoryEntity {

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
