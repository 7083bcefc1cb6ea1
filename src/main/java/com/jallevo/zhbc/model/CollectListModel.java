/*
 * Holds a user's favourites list response. Gson fills error, path and list by their Java names
 * because those fields carry no @SerializedName, and each list element becomes a ListEntity that
 * mixes server fields with one client-side selection flag. Getters for most String fields pass
 * through CommonUtils.safeString, but field3, field5, field6 and field7 return the raw value.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

/**
 * @Package: com.jallevo.zhbc.model
 * @Description: 我的收藏列表
 */
public class CollectListModel extends BaseModel {

    private String error;
    private String path;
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
     * Returns the live list Gson built, so toggling isCheck on its entries changes this model's
     * state.
     */
    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

public static class ListEntity {

    /**
     * The Java names are camel case while the wire keys stay lowercase, so the annotation, not the
     * field name, decides which JSON key is read.
     */
    @SerializedName("collectionid")
    private String collectionId;
    @SerializedName("collectiontype")
    private String collectionType;
    @SerializedName("createtime")
    private String createTime;
    @SerializedName("field1")
    private String field1;
    @SerializedName("field2")
    private String field2;
    @SerializedName("field3")
    private String field3;
    @SerializedName("field4")
    private String field4;
    @SerializedName("field5")
    private String field5;
    @SerializedName("field6")
    private String field6;
    @SerializedName("field7")
    private String field7;
    @SerializedName("imgpath")
    private String imgPath;
    @SerializedName("member")
    private String member;
    @SerializedName("objId")
    private String objId;
    @SerializedName("objname")
    private String objName;
    /**
     * Not annotated, so Gson reads it only from a JSON key named isCheck; without that key it
     * starts false, and Gson also writes it out if this object is serialized.
     */
    private boolean isCheck;//是否选中

    public String getCollectionId() {
        return CommonUtils.safeString(collectionId);
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public String getCollectionType() {
        return CommonUtils.safeString(collectionType);
    }

    public void setCollectionType(String collectionType) {
        this.collectionType = collectionType;
    }

    public String getCreateTime() {
        return CommonUtils.safeString(createTime);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getField1() {
        return CommonUtils.safeString(field1);
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public String getField2() {
        return CommonUtils.safeString(field2);
    }

    public void setField2(String field2) {
        this.field2 = field2;
    }

    /**
     * Returns the stored value without CommonUtils.safeString, so it can be null when the key was
     * missing; the same holds for field5, field6 and field7.
     */
    public String getField3() {
        return field3;
    }

    public void setField3(String field3) {
        this.field3 = field3;
    }

    public String getField4() {
        return CommonUtils.safeString(field4);
    }

    public void setField4(String field4) {
        this.field4 = field4;
    }

    public String getField5() {
        return field5;
    }

    public void setField5(String field5) {
        this.field5 = field5;
    }

    public String getField6() {
        return field6;
    }

    public void setField6(String field6) {
        this.field6 = field6;
    }

    public String getField7() {
        return field7;
    }

    public void setField7(String field7) {
        this.field7 = field7;
    }

    public String getImgPath() {
        return CommonUtils.safeString(imgPath);
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getMember() {
        return CommonUtils.safeString(member);
    }

    public void setMember(String member) {
        this.member = member;
    }

    public String getObjId() {
        return CommonUtils.safeString(objId);
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public String getObjName() {
        return CommonUtils.safeString(objName);
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
}
