/*
 * Bean whose getters never return null: each reads its field through CommonUtils.safeString, so an
 * unset field comes back as an empty string, while setters store null as given.
 */
package com.jallevo.zhbc.model;

import com.jallevo.zhbc.helper.CommonUtils;

/**
 * One viewed book or issue, kept by AppCache.
 */
public class ViewHistoryModel {

    private String id;
    private String image;
    private String price;
    private String title;

    public String getId() {
        // Callers can compare or concatenate ids without null checks.
        return CommonUtils.safeString(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return CommonUtils.safeString(image);
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        // The price is kept as text and returned as stored.
        return CommonUtils.safeString(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return CommonUtils.safeString(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
