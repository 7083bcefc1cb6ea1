/*
 * Carries the response of a buy-from-this-store request: Gson binds error, path and list, and each
 * list element becomes a ListEntity holding an address and a logo. Every String getter passes its
 * field through CommonUtils.safeString, while the setters store their input as is.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

/**
 * @Package: com.jallevo.zhbc.model
 * @Description: 向本店购书
 */
public class BuyBookModel extends BaseModel {

    @SerializedName("error")
    private String error;
    @SerializedName("path")
    private String path;
    @SerializedName("list")
    private List<ListEntity> list;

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

    /**
     * Returns the live list Gson built, or null when the key was absent.
     */
    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

/**
 * Static so Gson can build each entry without an outer instance.
 */
public static class ListEntity {

    @SerializedName("address")
    private String address;
    @SerializedName("logo")
    private String logo;

    public String getAddress() {
        return CommonUtils.safeString(address);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLogo() {
        return CommonUtils.safeString(logo);
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
}
