/*
 * Holds a parsed response whose list entries each bundle a year, one channel record, a list of
 * channels, a list of news contents and a list of year strings. Gson writes every field straight
 * from its @SerializedName key. ListEntity refers to three companion classes declared at the
 * OpendayModel level: ListChannelEntity, ListChannellistEntity and ListContentsEntity. Callers
 * reach them by walking getList, then getChannel, getChannellist or getContents on each entry, and
 * any of these is null when its key is absent.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

public class OpendayModel extends BaseModel {

  /**
   * A String read through safeString, unlike the Object-typed error of OldBookListModel.
   */
  @SerializedName("error")
  private String error;

  @SerializedName("list")
  private List<ListEntity> list;

  public String getError() {
    return CommonUtils.safeString(error);
  }

  public void setError(String error) {
    this.error = error;
  }

  /**
   * Returns the parsed list itself, so adding or removing entries changes what later getList calls
   * return.
   */
  public List<ListEntity> getList() {
    return list;
  }

  public void setList(List<ListEntity> list) {
    this.list = list;
  }

  public static class ListEntity {
    @SerializedName("year")
    private String year;

    @SerializedName("channel")
    private ListChannelEntity channel;

    @SerializedName("channellist")
    private List<ListChannellistEntity> channellist;

    @SerializedName("contents")
    private List<ListContentsEntity> contents;
    /**
     * years is a separate array from year; nothing here checks that year appears in it or keeps
     * the two in step.
     */
    @SerializedName("years")
    private List<String> years;

    /**
     * Unlike every other text getter in this file, year is returned without safeString.
     */
    public String getYear() {
      return year;
    }

    public void setYear(String year) {
      this.year = year;
    }

    public ListChannelEntity getChannel() {
      return channel;
    }

    public void setChannel(ListChannelEntity channel) {
      this.channel = channel;
    }

    public List<ListChannellistEntity> getChannellist() {
      return channellist;
    }

    public void setChannellist(List<ListChannellistEntity> channellist) {
      this.channellist = channellist;
    }

    public List<ListContentsEntity> getContents() {
      return contents;
    }

    public void setContents(List<ListContentsEntity> contents) {
      this.contents = contents;
    }

    public List<String> getYears() {
      return years;
    }

    public void setYears(List<String> years) {
      this.years = years;
    }
  }

    /**
     * Declared directly inside OpendayModel, not inside ListEntity, so outside code names it
     * OpendayModel.ListChannelEntity.
     */
    public static class ListChannelEntity {
      @SerializedName("channelintro")
      private String channelintro;
      @SerializedName("channelname")
      private String channelname;
      @SerializedName("schannelid")
      private String schannelid;
      @SerializedName("specialid")
      private String specialid;

      public String getChannelintro() {
        return CommonUtils.safeString(channelintro);
      }

      public void setChannelintro(String channelintro) {
        this.channelintro = channelintro;
      }

      public String getChannelname() {
        return CommonUtils.safeString(channelname);
      }

      public void setChannelname(String channelname) {
        this.channelname = channelname;
      }

      /**
       * schannelid has no setter in this class, unlike in ListChannellistEntity, so only Gson's
       * direct field write fills it.
       */
      public String getSchannelid() {
        return CommonUtils.safeString(schannelid);
      }

      public String getSpecialid() {
        return CommonUtils.safeString(specialid);
      }

      public void setSpecialid(String specialid) {
        this.specialid = specialid;
      }
    }

    /**
     * Holds just the name and schannelid pair for each element of channellist, a subset of
     * ListChannelEntity's fields.
     */
    public static class ListChannellistEntity {
      @SerializedName("channelname")
      private String channelname;
      @SerializedName("schannelid")
      private String schannelid;

      public String getChannelname() {
        return CommonUtils.safeString(channelname);
      }

      public void setChannelname(String channelname) {
        this.channelname = channelname;
      }

      public String getSchannelid() {
        return CommonUtils.safeString(schannelid);
      }

      public void setSchannelid(String schannelid) {
        this.schannelid = schannelid;
      }
    }

    public static class ListContentsEntity {
      /**
       * These keys are camelCase, such as newsId, unlike the lowercase keys of the channel
       * classes; the annotation strings must match the payload exactly.
       */
      @SerializedName("newsId")
      private String newsId;
      @SerializedName("newsTitle")
      private String newsTitle;
      @SerializedName("newsCheckComment")
      private String newsCheckComment;
      @SerializedName("newsContent")
      private String newsContent;
      @SerializedName("newsModified")
      private String newsModified;
      @SerializedName("reserve1")
      private String reserve1;

      public String getNewsId() {
        return CommonUtils.safeString(newsId);
      }

      public void setNewsId(String newsId) {
        this.newsId = newsId;
      }

      public String getNewsTitle() {
        return CommonUtils.safeString(newsTitle);
      }

      public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
      }

      /**
       * newsCheckComment and reserve1 have getters but no setters, so they hold only what Gson
       * parsed.
       */
      public String getNewsCheckComment() {
        return CommonUtils.safeString(newsCheckComment);
      }

      public String getNewsContent() {
        return CommonUtils.safeString(newsContent);
      }

      public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
      }

      /**
       * This getter uses formatTime instead of safeString, so newsModified is read as a time
       * value. setNewsModified still stores the raw string.
       */
      public String getNewsModified() {
        return CommonUtils.formatTime(newsModified);
      }

      public String getReserve1() {
        return CommonUtils.safeString(reserve1);
      }

      public void setNewsModified(String newsModified) {
        this.newsModified = newsModified;
      }
    }
}
