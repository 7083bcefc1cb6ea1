/*
 * Holds a response that Gson builds from the JSON keys error, list and path, on top of the
 * envelope fields inherited from BaseModel. Each list element becomes a ListEntity with cover,
 * description, picture and url text plus an int price. Text getters pass values through
 * CommonUtils.safeString, while error stays an untyped Object.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

public class AdListModel extends BaseModel {

	@SerializedName("error")
	private Object error;
	/**
	 * getList returns this reference itself, which is null when the JSON has no list key, so
	 * callers must check before iterating.
	 */
	@SerializedName("list")
	private List<ListEntity> list;
	@SerializedName("path")
	private String path;

	public Object getError() {
		return error;
	}

	public List<ListEntity> getList() {
		return list;
	}

	public String getPath() {
		return CommonUtils.safeString(path);
	}

	public void setError(Object error) {
		this.error = error;
	}

	public void setList(List<ListEntity> list) {
		this.list = list;
	}

	/**
	 * path goes through CommonUtils.safeString both when set and when read. List entries are
	 * normalized only on read, and their setters store input unchanged.
	 */
	public void setPath(String path) {
		this.path = CommonUtils.safeString(path);
	}

	public static class ListEntity {

		@SerializedName("bookCover")
		private String bookCover;
		@SerializedName("description")
		private String description;
		@SerializedName("picture")
		private String picture;
		/**
		 * An absent price key leaves 0, and a non-numeric JSON value for this int makes Gson fail
		 * the whole parse.
		 */
		@SerializedName("price")
		private int price;
		@SerializedName("url")
		private String url;

		public String getBookCover() {
			return CommonUtils.safeString(bookCover);
		}

		public String getDescription() {
			return CommonUtils.safeString(description);
		}

		public String getPicture() {
			return CommonUtils.safeString(picture);
		}

		public int getPrice() {
			return price;
		}

		public String getUrl() {
			return CommonUtils.safeString(url);
		}

		public void setBookCover(String bookCover) {
			this.bookCover = bookCover;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setPicture(String picture) {
			this.picture = picture;
		}

		public void setPrice(int price) {
			this.price = price;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}
}
