/*
 * Fixed pair of a drawable id and a label, set once in the constructor and never changed, since no
 * setters exist.
 */
package com.jallevo.zhbc.model;

/**
 * One entry of the share dialog: a drawable resource id and its label.
 */
public class ShareListModel {

    private int imageId;
    private String text;

    public ShareListModel(int imageId, String text) {
        this.imageId = imageId;
        this.text = text;
    }

    public int getImageId() {
        return imageId;
    }

    public String getText() {
        return text;
    }
}
