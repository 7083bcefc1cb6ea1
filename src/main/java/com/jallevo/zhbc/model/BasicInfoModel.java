package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.ArrayList;

public class BasicInfoModel extends BaseModel {

	/**
	 * error is typed Object, so Gson fills it with whatever JSON shape arrives: text, a map, a
	 * list, or a Double for numbers.
	 */
	@SerializedName("error")
	private Object error;
	/**
	 * This is declared as ArrayList rather than List, so Gson builds an ArrayList and callers may
	 * rely on that concrete type.
	 */
	@SerializedName("list")
	private ArrayList<ListEntity> list;
	/**
	 * path is typed Object and returned without safeString, unlike AdListModel and BookListModel,
	 * where it is a String.
	 */
	@SerializedName("path")
	private Object path;

	public Object getError() {
		return error;
	}

	public ArrayList<ListEntity> getList() {
		return list;
	}

	public Object getPath() {
		return path;
	}

	public void setError(Object error) {
		this.error = error;
	}

	public void setList(ArrayList<ListEntity> list) {
		this.list = list;
	}

	public void setPath(Object path) {
		this.path = path;
	}

	public static class ListEntity {
		/**
		 * key_cn : string value : string sign : string sort : string key_en :
		 * string signid : 0
		 */
		@SerializedName("key_cn")
		private String keyCn;
		@SerializedName("value")
		private String value;
		@SerializedName("sign")
		private String sign;
		@SerializedName("sort")
		private String sort;
		@SerializedName("key_en")
		private String keyEn;
		/**
		 * signid is the only numeric field. The other fields are text and are read through
		 * safeString.
		 */
		@SerializedName("signid")
		private int signId;

		public String getKeyCn() {
			return CommonUtils.safeString(keyCn);
		}

		public String getKeyEn() {
			return CommonUtils.safeString(keyEn);
		}

		public String getSign() {
			return CommonUtils.safeString(sign);
		}

		public int getSignId() {
			return signId;
		}

		public String getSort() {
			return CommonUtils.safeString(sort);
		}

		public String getValue() {
			return CommonUtils.safeString(value);
		}

		public void setKeyCn(String keyCn) {
			this.keyCn = keyCn;
		}

		public void setKeyEn(String keyEn) {
			this.keyEn = keyEn;
		}

		public void setSign(String sign) {
			this.sign = sign;
		}

		public void setSignId(int signId) {
			this.signId = signId;
		}

		public void setSort(String sort) {
			this.sort = sort;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}
}
