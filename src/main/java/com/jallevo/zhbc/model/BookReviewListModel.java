package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

/**
 * @Package: com.jallevo.zhbc.model
 * @Description: 书评推荐列表
 */
public class BookReviewListModel extends BaseModel {

    /**
     * Typed Object, so whatever JSON shape arrives under "error" (object, string or number) is
     * accepted without failing the parse.
     */
    @SerializedName("error")
    private Object error;
    @SerializedName("path")
    private String path;
    @SerializedName("list")
    private List<BookReviewListModel$ListEntity> list;

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public String getPath() {
        return CommonUtils.safeString(path);
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Null when the response has no "list" key. The returned list is the stored instance, so a
     * caller's edits change this model.
     */
    public List<BookReviewListModel$ListEntity> getList() {
        return list;
    }

    public void setList(List<BookReviewListModel$ListEntity> list) {
        this.list = list;
    }
}
