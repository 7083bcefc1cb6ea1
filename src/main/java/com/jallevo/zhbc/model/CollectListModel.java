package com.jallevo.zhbc.model;

import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

/**
 * @Package: com.jallevo.zhbc.model
 * @Description: 我的收藏列表
 */
public class CollectListModel extends BaseModel {

    private String error;
    private String path;
    private List<CollectListModel$ListEntity> list;

    public String getError() {
        return CommonUtils.safeString(error);
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getPath() {
        return CommonUtils.safeString(path);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<CollectListModel$ListEntity> getList() {
        return list;
    }

    public void setList(List<CollectListModel$ListEntity> list) {
        this.list = list;
    }
}
