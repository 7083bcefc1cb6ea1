/*
 * Holds a parsed response listing periodicals. Gson fills error, path and list from their
 * @SerializedName keys, and each ListEntity carries one periodical's descriptive fields as
 * Strings. Callers iterate getList and read entries through the getters, while the setters store
 * raw values unchanged.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

/**
 * Response listing periodicals. error is Object and accepts any JSON shape. path is a String read
 * through safeString.
 */
public class PeriodicalListModel extends BaseModel {

  @SerializedName("error")
  private Object error;

  /**
   * Null when the response has no list key; getList returns this same reference.
   */
  @SerializedName("list")
  private List<ListEntity> list;
  @SerializedName("path")
  private String path;

  public Object getError() {
    return error;
  }

  public void setError(Object error) {
    this.error = error;
  }

  public List<ListEntity> getList() {
    return list;
  }

  public void setList(List<ListEntity> list) {
    this.list = list;
  }

  public String getPath() {
    return CommonUtils.safeString(path);
  }

  public void setPath(String path) {
    this.path = path;
  }

  /**
   * Every getter in this entry, cover included, goes through safeString. This differs from
   * PeriodicalInfoListModel.PeriEntity.getCover, which returns cover as stored.
   */
  public static class ListEntity {
    /**
     * Fields mirror PeriodicalInfoListModel's PeriEntity, except that postCode appears here where
     * that class has createTime.
     */
    @SerializedName("editor")
    private String editor;
    @SerializedName("introduction")
    private String introduction;
    @SerializedName("number")
    private String number;
    @SerializedName("cover")
    private String cover;
    @SerializedName("name")
    private String name;
    @SerializedName("format")
    private String format;
    @SerializedName("paper")
    private String paper;
    /**
     * postCode is a String, so it keeps leading zeros that a numeric type would drop.
     */
    @SerializedName("postCode")
    private String postCode;
    /**
     * Held as a String, so any numeric use needs parsing that copes with non-numeric text.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("type")
    private String type;
    /**
     * The same periodicalid key appears in PeriodicalInfoListModel's PeriEntity and
     * PeriContListEntity, and all three read it as a String through safeString.
     */
    @SerializedName("periodicalid")
    private String periodicalid;

    public String getEditor() {
      return CommonUtils.safeString(editor);
    }

    public void setEditor(String editor) {
      this.editor = editor;
    }

    public String getIntroduction() {
      return CommonUtils.safeString(introduction);
    }

    public void setIntroduction(String introduction) {
      this.introduction = introduction;
    }

    public String getNumber() {
      return CommonUtils.safeString(number);
    }

    public void setNumber(String number) {
      this.number = number;
    }

    public String getCover() {
      return CommonUtils.safeString(cover);
    }

    public void setCover(String cover) {
      this.cover = cover;
    }

    public String getName() {
      return CommonUtils.safeString(name);
    }

    public void setName(String name) {
      this.name = name;
    }

    public String getFormat() {
      return CommonUtils.safeString(format);
    }

    public void setFormat(String format) {
      this.format = format;
    }

    public String getPaper() {
      return CommonUtils.safeString(paper);
    }

    public void setPaper(String paper) {
      this.paper = paper;
    }

    public String getPostCode() {
      return CommonUtils.safeString(postCode);
    }

    public void setPostCode(String postCode) {
      this.postCode = postCode;
    }

    public String getPrice() {
      return CommonUtils.safeString(price);
    }

    public void setPrice(String price) {
      this.price = price;
    }

    public String getType() {
      return CommonUtils.safeString(type);
    }

    public void setType(String type) {
      this.type = type;
    }

    public String getPeriodicalid() {
      return CommonUtils.safeString(periodicalid);
    }

    public void setPeriodicalid(String periodicalid) {
      this.periodicalid = periodicalid;
    }
  }
}
