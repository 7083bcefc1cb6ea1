/*
 * Holds one parsed response of the book review recommendation list. Gson fills the outer error,
 * path and list fields from the JSON keys named in @SerializedName, and each element of list
 * becomes a ListEntity. String getters pass the stored value through CommonUtils.safeString before
 * returning it, while setters store their input unchanged, so a getter need not echo its setter.
 * Numeric fields are primitives that stay 0 when their key is absent.
 */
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
     * Typed as Object, so Gson accepts any JSON shape here: a number arrives as Double, an object
     * as a Map, and a missing key leaves null.
     */
    @SerializedName("error")
    private Object error;
    @SerializedName("path")
    private String path;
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

    /**
     * Returns the same list instance Gson built, not a copy, so changes made through it alter this
     * model; it is null when the response had no list key.
     */
    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

/**
 * Declared static so Gson can create one entry per element of the JSON list array without an
 * enclosing BookReviewListModel instance.
 */
public static class ListEntity {

    @SerializedName("author")
    private String author;
    @SerializedName("authorimg")
    private String authorimg;
    /**
     * Primitive int: a missing or null key leaves 0, a numeric string such as "12" is parsed to
     * 12, and a value that is not an integer makes Gson fail the whole parse.
     */
    @SerializedName("clickcount")
    private int clickcount;
    @SerializedName("content")
    private String content;
    @SerializedName("createtime")
    private String createtime;
    @SerializedName("intro")
    private String intro;
    @SerializedName("istop")
    private int istop;
    @SerializedName("praiseCount")
    private int praiseCount;
    @SerializedName("recommendation")
    private int recommendation;
    /**
     * Like error, this is kept in whatever form Gson produced, so callers must check its runtime
     * type before using it.
     */
    @SerializedName("recommendationTime")
    private Object recommendationTime;
    @SerializedName("reportid")
    private String reportid;
    @SerializedName("reporttime")
    private String reporttime;
    @SerializedName("sort")
    private int sort;
    @SerializedName("title")
    private String title;
    @SerializedName("titleIsBold")
    private int titleIsBold;
    @SerializedName("type")
    private int type;

    /**
     * Passes the raw field through CommonUtils.safeString, as every String getter in this class
     * does, so a change to that helper affects all of them.
     */
    public String getAuthor() {
        return CommonUtils.safeString(author);
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthorimg() {
        return CommonUtils.safeString(authorimg);
    }

    public void setAuthorimg(String authorimg) {
        this.authorimg = authorimg;
    }

    public int getClickcount() {
        return clickcount;
    }

    public void setClickcount(int clickcount) {
        this.clickcount = clickcount;
    }

    public String getContent() {
        return CommonUtils.safeString(content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return CommonUtils.safeString(createtime);
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getIntro() {
        return CommonUtils.safeString(intro);
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getIstop() {
        return istop;
    }

    public void setIstop(int istop) {
        this.istop = istop;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getRecommendation() {
        return recommendation;
    }

    public void setRecommendation(int recommendation) {
        this.recommendation = recommendation;
    }

    public Object getRecommendationTime() {
        return recommendationTime;
    }

    public void setRecommendationTime(Object recommendationTime) {
        this.recommendationTime = recommendationTime;
    }

    public String getReportid() {
        return CommonUtils.safeString(reportid);
    }

    public void setReportid(String reportid) {
        this.reportid = reportid;
    }

    public String getReporttime() {
        return CommonUtils.safeString(reporttime);
    }

    public void setReporttime(String reporttime) {
        this.reporttime = reporttime;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getTitle() {
        return CommonUtils.safeString(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleIsBold() {
        return titleIsBold;
    }

    public void setTitleIsBold(int titleIsBold) {
        this.titleIsBold = titleIsBold;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
}
