/*
 * Models a goods category response as a two-level tree: the top list holds ListEntity groups, and
 * each group pairs one parent CategoryEntity with a nested list of CategoryListEntity children.
 * Both leaf types bind the same goodscategoryid and showName keys and return them through
 * CommonUtils.safeString. No path key is mapped.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

/**
 * @Package: com.jallevo.zhbc.model
 * @Description: 商品品类接口
 */
public class CategoryListModel extends BaseModel {

    @SerializedName("error")
    private Object error;
    @SerializedName("list")
    private List<ListEntity> list;

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

/**
 * One group per element of the top-level list. Its own list field reuses the JSON key list one
 * level down, which Gson resolves by nesting, so the two keys do not clash.
 */
public static class ListEntity {

    @SerializedName("category")
    private CategoryEntity category;
    @SerializedName("list")
    private List<CategoryListEntity> list;

    public CategoryEntity getCategory() {
        return category;
    }

    public void setCategory(CategoryEntity category) {
        this.category = category;
    }

    public List<CategoryListEntity> getList() {
        return list;
    }

    public void setList(List<CategoryListEntity> list) {
        this.list = list;
    }

/**
 * Its shape matches CategoryEntity field for field, but the two are separate classes, so a change
 * to one does not alter the other.
 */
public static class CategoryListEntity {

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

public static class CategoryEntity {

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
}
}
