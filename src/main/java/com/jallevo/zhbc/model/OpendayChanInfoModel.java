package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

/**
 * Response whose entries carry only a channel intro. Here error is a String read through
 * safeString, unlike the Object-typed error in the list models.
 */
public class OpendayChanInfoModel extends BaseModel {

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

  public List<ListEntity> getList() {
    return list;
  }

  public void setList(List<ListEntity> list) {
    this.list = list;
  }

  /**
   * There are no setters, so channelintro is filled only by Gson from the "channelintro" key.
   */
  public static class ListEntity {
    @SerializedName("channelintro")
    private String channelintro;

    public String getChannelintro() {
      return CommonUtils.safeString(channelintro);
    }

  }
}
