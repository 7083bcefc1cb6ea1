package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryListModel$ListEntity {

    /**
     * Null when the entry has no "category" object; Gson does not create an empty instance for a
     * missing key.
     */
    @SerializedName("category")
    private CategoryListModel$ListEntity$CategoryEntity category;
    @SerializedName("list")
    private List<CategoryListModel$ListEntity$CategoryListEntity> list;

    public CategoryListModel$ListEntity$CategoryEntity getCategory() {
        return category;
    }

    public void setCategory(CategoryListModel$ListEntity$CategoryEntity category) {
        this.category = category;
    }

    /**
     * Null when the nested "list" key is missing, and empty when the server sends an empty array.
     */
    public List<CategoryListModel$ListEntity$CategoryListEntity> getList() {
        return list;
    }

    public void setList(List<CategoryListModel$ListEntity$CategoryListEntity> list) {
        this.list = list;
    }
}
