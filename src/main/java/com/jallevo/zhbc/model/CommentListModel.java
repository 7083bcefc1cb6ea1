/*
 * Represents one page of a comment query response: Gson fills error, two path strings and a list
 * whose elements are ListEntity records. Each record carries the comment text, its audit state,
 * the commented object, the commenter's level and nickname, up to five pictures each with a cut
 * variant, an optional reply and a star level. Every String getter returns its field through
 * CommonUtils.safeString, while error, markContent and the three Object reply fields are returned
 * untouched; isPicture is the only int.
 */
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
     * Object because this key's JSON type is not fixed; Gson gives a String, Double, Map, List,
     * Boolean or null depending on what the server sends.
     */
    @SerializedName("error")
    private Object error;
    @SerializedName("path")
    private String path;
    /**
     * A second path value mapped from key path1. It is independent of path, and both are returned
     * through CommonUtils.safeString.
     */
    @SerializedName("path1")
    private String path1;
    @SerializedName("list")
    private List<ListEntity> list;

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

    /**
     * Returns the live list Gson built, or null when the response lacked a list key; no copy is
     * made.
     */
    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

/**
 * Static so Gson can instantiate it for each list element without an enclosing CommentListModel.
 */
public static class ListEntity {

    /**
     * Kept as a String even if the server sends a number, because Gson turns a JSON number into
     * its text for a String field.
     */
    @SerializedName("auditstatus")
    private String auditStatus;
    @SerializedName("commentcontent")
    private String commentContent;
    @SerializedName("commentid")
    private String commentId;
    @SerializedName("commentobjid")
    private String commentObjId;
    @SerializedName("commentobjid2")
    private String commentObjId2;
    @SerializedName("commentobjname")
    private String commentObjName;
    @SerializedName("commenttype")
    private String commentType;
    @SerializedName("createtime")
    private String createTime;
    @SerializedName("createuserid")
    private String createUserId;
    @SerializedName("createusername")
    private String createUserName;
    /**
     * cutPicture1 to cutPicture5 pair by index with picture1 to picture5 below. Each slot is a
     * separate key, so a comment holds at most five of each.
     */
    @SerializedName("cutPicture1")
    private String cutPicture1;
    @SerializedName("cutPicture2")
    private String cutPicture2;
    @SerializedName("cutPicture3")
    private String cutPicture3;
    @SerializedName("cutPicture4")
    private String cutPicture4;
    @SerializedName("cutPicture5")
    private String cutPicture5;
    /**
     * The wire keys field1 to field8 are generic, and only these Java names attach a meaning to
     * each slot; the annotation value, not the field name, must match the server.
     */
    @SerializedName("field1")
    private String field1Name;
    @SerializedName("field2")
    private String field2Author;
    @SerializedName("field3")
    private String field3Isbn;
    @SerializedName("field4")
    private String field4Cover;
    /**
     * Held as a String despite its name, so any arithmetic needs the caller to parse it and to
     * handle text that is not a number.
     */
    @SerializedName("field5")
    private String field5Price;
    @SerializedName("field6")
    private String field6Type;
    @SerializedName("field7")
    private String field7WholePrice;
    @SerializedName("field8")
    private String field8ChiefEditor;
    /**
     * A separate key from commentcontent. Both are kept, and neither getter derives one from the
     * other.
     */
    @SerializedName("filtercommentcontent")
    private String filterCommentContent;
    /**
     * Primitive int: an absent or null key leaves 0, a numeric string is parsed, and a non-integer
     * value makes Gson reject the whole response.
     */
    @SerializedName("isPicture")
    private int isPicture;
    /**
     * Object, so its runtime type follows the JSON: for example, a JSON object arrives as a Map
     * and a number as a Double.
     */
    @SerializedName("markContent")
    private Object markContent;
    @SerializedName("memberlevel")
    private String memberLevel;
    @SerializedName("membernickname")
    private String memberNickName;
    @SerializedName("picture1")
    private String picture1;
    @SerializedName("picture2")
    private String picture2;
    @SerializedName("picture3")
    private String picture3;
    @SerializedName("picture4")
    private String picture4;
    @SerializedName("picture5")
    private String picture5;

    /**
     * Like each String getter in this class, this returns the field through
     * CommonUtils.safeString. Setters store raw input, so a set followed by a get need not
     * round-trip.
     */
    public String getAuditStatus() {
        return CommonUtils.safeString(auditStatus);
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getCommentContent() {
        return CommonUtils.safeString(commentContent);
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentId() {
        return CommonUtils.safeString(commentId);
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCommentObjId() {
        return CommonUtils.safeString(commentObjId);
    }

    public void setCommentObjId(String commentObjId) {
        this.commentObjId = commentObjId;
    }

    public String getCommentObjId2() {
        return CommonUtils.safeString(commentObjId2);
    }

    public void setCommentObjId2(String commentObjId2) {
        this.commentObjId2 = commentObjId2;
    }

    public String getCommentObjName() {
        return CommonUtils.safeString(commentObjName);
    }

    public void setCommentObjName(String commentObjName) {
        this.commentObjName = commentObjName;
    }

    public String getCommentType() {
        return CommonUtils.safeString(commentType);
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getCreateTime() {
        return CommonUtils.safeString(createTime);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUserId() {
        return CommonUtils.safeString(createUserId);
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserName() {
        return CommonUtils.safeString(createUserName);
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getCutPicture1() {
        return CommonUtils.safeString(cutPicture1);
    }

    public void setCutPicture1(String cutPicture1) {
        this.cutPicture1 = cutPicture1;
    }

    public String getCutPicture2() {
        return CommonUtils.safeString(cutPicture2);
    }

    public void setCutPicture2(String cutPicture2) {
        this.cutPicture2 = cutPicture2;
    }

    public String getCutPicture3() {
        return CommonUtils.safeString(cutPicture3);
    }

    public void setCutPicture3(String cutPicture3) {
        this.cutPicture3 = cutPicture3;
    }

    public String getCutPicture4() {
        return CommonUtils.safeString(cutPicture4);
    }

    public void setCutPicture4(String cutPicture4) {
        this.cutPicture4 = cutPicture4;
    }

    public String getCutPicture5() {
        return CommonUtils.safeString(cutPicture5);
    }

    public void setCutPicture5(String cutPicture5) {
        this.cutPicture5 = cutPicture5;
    }

    /**
     * The getter name keeps the slot number and its meaning together. Renaming it does not affect
     * parsing, which depends only on the annotation.
     */
    public String getField1Name() {
        return CommonUtils.safeString(field1Name);
    }

    public void setField1Name(String field1Name) {
        this.field1Name = field1Name;
    }

    public String getField2Author() {
        return CommonUtils.safeString(field2Author);
    }

    public void setField2Author(String field2Author) {
        this.field2Author = field2Author;
    }

    public String getField3Isbn() {
        return CommonUtils.safeString(field3Isbn);
    }

    public void setField3Isbn(String field3Isbn) {
        this.field3Isbn = field3Isbn;
    }

    public String getField4Cover() {
        return CommonUtils.safeString(field4Cover);
    }

    public void setField4Cover(String field4Cover) {
        this.field4Cover = field4Cover;
    }

    public String getField5Price() {
        return CommonUtils.safeString(field5Price);
    }

    public void setField5Price(String field5Price) {
        this.field5Price = field5Price;
    }

    public String getField6Type() {
        return CommonUtils.safeString(field6Type);
    }

    public void setField6Type(String field6Type) {
        this.field6Type = field6Type;
    }

    public String getField7WholePrice() {
        return CommonUtils.safeString(field7WholePrice);
    }

    public void setField7WholePrice(String field7WholePrice) {
        this.field7WholePrice = field7WholePrice;
    }

    public String getField8ChiefEditor() {
        return CommonUtils.safeString(field8ChiefEditor);
    }

    public void setField8ChiefEditor(String field8ChiefEditor) {
        this.field8ChiefEditor = field8ChiefEditor;
    }

    public String getFilterCommentContent() {
        return CommonUtils.safeString(filterCommentContent);
    }

    public void setFilterCommentContent(String filterCommentContent) {
        this.filterCommentContent = filterCommentContent;
    }

    /**
     * Returned as the raw int; callers decide what particular values mean.
     */
    public int getIsPicture() {
        return isPicture;
    }

    public void setIsPicture(int isPicture) {
        this.isPicture = isPicture;
    }

    public Object getMarkContent() {
        return markContent;
    }

    public void setMarkContent(Object markContent) {
        this.markContent = markContent;
    }

    public String getMemberLevel() {
        return CommonUtils.safeString(memberLevel);
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getMemberNickName() {
        return CommonUtils.safeString(memberNickName);
    }

    public void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
    }

    public String getPicture1() {
        return CommonUtils.safeString(picture1);
    }

    public void setPicture1(String picture1) {
        this.picture1 = picture1;
    }

    public String getPicture2() {
        return CommonUtils.safeString(picture2);
    }

    public void setPicture2(String picture2) {
        this.picture2 = picture2;
    }

    public String getPicture3() {
        return CommonUtils.safeString(picture3);
    }

    public void setPicture3(String picture3) {
        this.picture3 = picture3;
    }

    public String getPicture4() {
        return CommonUtils.safeString(picture4);
    }

    public void setPicture4(String picture4) {
        this.picture4 = picture4;
    }

    public String getPicture5() {
        return CommonUtils.safeString(picture5);
    }

    public void setPicture5(String picture5) {
        this.picture5 = picture5;
    }

    /**
     * Declared after the accessors; field order inside the class has no effect on how Gson matches
     * keys.
     */
    @SerializedName("replycontent")
    private String replyContent;

    public String getReplyContent() {
        return CommonUtils.safeString(replyContent);
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    /**
     * replyTime, replyUserId and replyUserName are Object, so they keep whatever JSON type the
     * server used, and each is null when its key is absent or JSON null.
     */
    @SerializedName("replytime")
    private Object replyTime;
    @SerializedName("replyuserid")
    private Object replyUserId;
    @SerializedName("replyusername")
    private Object replyUserName;
    /**
     * Star level arrives as text, but Gson also accepts a JSON number here and stores its digits,
     * so a value of 4 is read as "4".
     */
    @SerializedName("starlevel")
    private String starLevel;

    /**
     * Returns the Object untouched, without CommonUtils.safeString, so callers must check for null
     * and for its runtime type before converting it to text.
     */
    public Object getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(Object replyTime) {
        this.replyTime = replyTime;
    }

    public Object getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(Object replyUserId) {
        this.replyUserId = replyUserId;
    }

    public Object getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(Object replyUserName) {
        this.replyUserName = replyUserName;
    }

    /**
     * Returns the string form after CommonUtils.safeString; a caller that needs a number must
     * parse it.
     */
    public String getStarLevel() {
        return CommonUtils.safeString(starLevel);
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }
}
}
