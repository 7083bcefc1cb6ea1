package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

/**
 * @Package: com.jallevo.zhbc.model
 * @Description: 评论列表查询
 */
public class CommentListModel extends BaseModel {

    /**
     * Typed Object, unlike the String "error" in BuyBookModel, so any JSON shape under "error"
     * parses.
     */
    @SerializedName("error")
    private Object error;
    @SerializedName("path")
    private String path;
    /**
     * Read from its own "path1" key. getPath() and getPath1() are independent, and either one can
     * be missing.
     */
    @SerializedName("path1")
    private String path1;
    @SerializedName("list")
    private List<CommentListModel$ListEntity> list;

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

    public String getPath1() {
        return CommonUtils.safeString(path1);
    }

    public void setPath1(String path1) {
        this.path1 = path1;
    }

    public List<CommentListModel$ListEntity> getList() {
        return list;
    }

    public void setList(List<CommentListModel$ListEntity> list) {
        this.list = list;
    }
}
