package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.zhbc.helper.CommonUtils;

/**
 * These are the envelope fields every response model inherits. String getters read through
 * CommonUtils.safeString, and setters store values unchanged.
 */
public class BaseModel extends BaseModel2 {

	@SerializedName("rdata")
	private String rData;
	@SerializedName("status")
	private int status;
	@SerializedName("type")
	private int type;

	public String getRData() {
		return CommonUtils.safeString(rData);
	}

	public int getStatus() {
		return status;
	}

	public int getType() {
		return type;
	}

	public void setRData(String rData) {
		this.rData = rData;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setType(int type) {
		this.type = type;
	}
}
