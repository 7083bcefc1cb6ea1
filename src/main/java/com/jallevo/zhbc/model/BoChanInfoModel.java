package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

public class BoChanInfoModel extends BaseModel {

	@SerializedName("error")
	private String error;
	@SerializedName("list")
	private List<ListEntity> list;

	public String getError() {
		return CommonUtils.safeString(error);
	}

	public List<ListEntity> getList() {
		return list;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setList(List<ListEntity> list) {
		this.list = list;
	}

	/**
	 * This class has no setters. channelintro is filled only by Gson and is read through
	 * safeString.
	 */
	public static class ListEntity {

		@SerializedName("channelintro")
		private String channelintro;

		public String getChannelintro() {
			return CommonUtils.safeString(channelintro);
		}
	}
}
