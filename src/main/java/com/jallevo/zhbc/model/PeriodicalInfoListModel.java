/*
 * Holds a parsed periodical response whose list entries each pair one PeriEntity of descriptive
 * fields with a list of PeriContListEntity rows and a list of year strings. Gson writes every
 * field straight from its @SerializedName key, so the getters' safeString handling covers parsed
 * values too. Callers go through getList, then getPeri, getPeriContList or getYearList on an
 * entry, and each level is null when its key is absent.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

/**
 * Response for a single periodical's details. error is Object, so any JSON shape is accepted. path
 * is a String read through safeString.
 */
public class PeriodicalInfoListModel extends BaseModel {

  @SerializedName("error")
  private Object error;

  /**
   * Returned as the same reference by getList, with no empty-list fallback when the key is
   * missing.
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

  public static class ListEntity {

    /**
     * A single object per entry; getPeri returns null when the entry has no peri key.
     */
    @SerializedName("peri")
    private PeriEntity peri;

    /**
     * The JSON key is pericontList while the field is periContList. Only the annotation binds
     * them, so renaming the field is harmless, but editing the key string stops this list from
     * being parsed.
     */
    @SerializedName("pericontList")
    private List<PeriContListEntity> periContList;
    /**
     * Same pattern: key yearlist, field yearList. The years are plain strings, and nothing here
     * orders or checks them.
     */
    @SerializedName("yearlist")
    private List<String> yearList;

    public PeriEntity getPeri() {
      return peri;
    }

    public void setPeri(PeriEntity peri) {
      this.peri = peri;
    }

    public List<PeriContListEntity> getPeriContList() {
      return periContList;
    }

    public void setPeriContList(List<PeriContListEntity> periContList) {
      this.periContList = periContList;
    }

    public List<String> getYearList() {
      return yearList;
    }

    public void setYearList(List<String> yearList) {
      this.yearList = yearList;
    }

    /**
     * Nested inside ListEntity, so outside code writes
     * PeriodicalInfoListModel.ListEntity.PeriEntity. Its fields match
     * PeriodicalListModel.ListEntity, except that createTime stands where that class has postCode.
     */
    public static class PeriEntity {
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
       * Keyed createTime in camelCase, and read through safeString rather than
       * CommonUtils.formatTime, so the time comes back as the payload text.
       */
      @SerializedName("createTime")
      private String createTime;
      /**
       * Held as a String; code needing a number must parse it and handle text that is not numeric.
       */
      @SerializedName("price")
      private String price;
      @SerializedName("type")
      private String type;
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

      /**
       * cover is returned without safeString here. PeriContListEntity.getCover does format its
       * value, so the two cover fields are read differently.
       */
      public String getCover() {
        return cover;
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

      public String getCreateTime() {
        return CommonUtils.safeString(createTime);
      }

      public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    /**
     * Nested inside ListEntity beside PeriEntity. Its periodicalid key is the same one PeriEntity
     * uses, and nothing here checks that a row's id matches the PeriEntity of its entry.
     */
    public static class PeriContListEntity {
      @SerializedName("periodicalid")
      private String periodicalId;
      @SerializedName("name")
      private String name;
      @SerializedName("periodicalcontentid")
      private String periodicalContentId;
      /**
       * num and year are Strings, so comparing them as text puts "10" before "9"; convert them
       * before ordering numerically.
       */
      @SerializedName("num")
      private String num;
      @SerializedName("cover")
      private String cover;
      @SerializedName("year")
      private String year;

      public String getPeriodicalId() {
        return CommonUtils.safeString(periodicalId);
      }

      public void setPeriodicalId(String periodicalId) {
        this.periodicalId = periodicalId;
      }

      public String getName() {
        return CommonUtils.safeString(name);
      }

      public void setName(String name) {
        this.name = name;
      }

      public String getPeriodicalContentId() {
        return CommonUtils.safeString(periodicalContentId);
      }

      public void setPeriodicalContentId(String periodicalContentId) {
        this.periodicalContentId = periodicalContentId;
      }

      public String getNum() {
        return CommonUtils.safeString(num);
      }

      public void setNum(String num) {
        this.num = num;
      }

      public String getCover() {
        return CommonUtils.safeString(cover);
      }

      public void setCover(String cover) {
        this.cover = cover;
      }

      public String getYear() {
        return CommonUtils.safeString(year);
      }

      public void setYear(String year) {
        this.year = year;
      }
    }
  }
}
