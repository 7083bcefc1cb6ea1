package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

/**
 * Gson writes the annotated fields directly, so these setters serve only code that builds entries
 * by hand.
 */
public class BuyBookModel$ListEntity {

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
