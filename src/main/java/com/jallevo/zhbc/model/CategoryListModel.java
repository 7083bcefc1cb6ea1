package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Package: com.jallevo.zhbc.model
 * @Description: 商品品类接口
 */
public class CategoryListModel extends BaseModel {

    @SerializedName("error")
    private Object error;
    /**
     * Each entry pairs one "category" object with its own nested "list". Null when the key is
     * absent.
     */
    @SerializedName("list")
    private List<CategoryListModel$ListEntity> list;

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public List<CategoryListModel$ListEntity> getList() {
        return list;
    }

    public void setList(List<CategoryListModel$ListEntity> list) {
        this.list = list;
    }
}
