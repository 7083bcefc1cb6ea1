/*
 * Holds a parsed response whose list entries each carry one intor text, with error read as a
 * String through safeString.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

public class OpendayInfoModel extends BaseModel {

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

  public static class ListEntity {
    /**
     * The JSON key is intor exactly as written; changing the annotation string stops Gson filling
     * this field.
     */
    @SerializedName("intor")
    private String intor;

    public String getIntor() {
      return CommonUtils.safeString(intor);
    }

  }
}
