/*
 * Holds a small parsed response of one rdata string and two int codes, extending BaseModel2 from
 * the lscframe package instead of BaseModel.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.zhbc.helper.CommonUtils;

public class SaleRankDateModel extends BaseModel2{

  @SerializedName("rdata")
  private String rData;
  /**
   * status and type are int, so Gson leaves each at 0 when its key is absent.
   */
  @SerializedName("status")
  private int status;
  @SerializedName("type")
  private int type;

  public String getRData() {
    return CommonUtils.safeString(rData);
  }

  public void setRData(String rData) {
    this.rData = rData;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }
}
