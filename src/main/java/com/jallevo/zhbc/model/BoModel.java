/*
 * Binds a response whose list entries each group one channel object, a channel list, news contents
 * and year values. Gson fills the nested objects by their @SerializedName keys, and callers reach
 * news items through getList and then getContents. Either of these may be null when its key is
 * absent. Text getters in the nested classes read through CommonUtils.safeString. The exceptions
 * are getNewsModified, which goes through CommonUtils.formatDate, and the year values, which are
 * returned as stored.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

public class BoModel extends BaseModel {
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
	 * schannelid has a getter but no setter in this class, so only Gson sets it.
	 */
	public static class ListChannelEntity {
		@SerializedName("specialid")
		private String specialid;
		@SerializedName("channelname")
		private String channelname;
		@SerializedName("schannelid")
		private String schannelid;
		@SerializedName("channelintro")
		private String channelintro;

		public String getChannelintro() {
			return CommonUtils.safeString(channelintro);
		}

		public String getChannelname() {
			return CommonUtils.safeString(channelname);
		}

		public String getSchannelid() {
			return CommonUtils.safeString(schannelid);
		}

		public String getSpecialid() {
			return CommonUtils.safeString(specialid);
		}

		public void setChannelintro(String channelintro) {
			this.channelintro = channelintro;
		}

		public void setChannelname(String channelname) {
			this.channelname = channelname;
		}

		public void setSpecialid(String specialid) {
			this.specialid = specialid;
		}
	}

	public static class ListChannellistEntity {
		@SerializedName("channelname")
		private String channelname;
		@SerializedName("schannelid")
		private String schannelid;

		public String getChannelname() {
			return CommonUtils.safeString(channelname);
		}

		public String getSchannelid() {
			return CommonUtils.safeString(schannelid);
		}

		public void setChannelname(String channelname) {
			this.channelname = channelname;
		}

		public void setSchannelid(String schannelid) {
			this.schannelid = schannelid;
		}
	}

	/**
	 * reserve1 and newsCheckComment have getters but no setters, so only Gson fills them; the
	 * other four fields can also be set in code.
	 */
	public static class ListContentsEntity {
		@SerializedName("newsId")
		private String newsId;
		@SerializedName("reserve1")
		private String reserve1;
		@SerializedName("newsCheckComment")
		private String newsCheckComment;
		@SerializedName("newsContent")
		private String newsContent;
		@SerializedName("newsTitle")
		private String newsTitle;
		@SerializedName("newsModified")
		private String newsModified;

		public String getNewsCheckComment() {
			return CommonUtils.safeString(newsCheckComment);
		}

		public String getNewsContent() {
			return CommonUtils.safeString(newsContent);
		}

		public String getNewsId() {
			return CommonUtils.safeString(newsId);
		}

		/**
		 * The stored string goes to CommonUtils.formatDate instead of safeString, so what comes
		 * back depends on that method, not on the value passed to setNewsModified.
		 */
		public String getNewsModified() {
			return CommonUtils.formatDate(newsModified);
		}

		public String getNewsTitle() {
			return CommonUtils.safeString(newsTitle);
		}

		public String getReserve1() {
			return CommonUtils.safeString(reserve1);
		}

		public void setNewsContent(String newsContent) {
			this.newsContent = newsContent;
		}

		public void setNewsId(String newsId) {
			this.newsId = newsId;
		}

		public void setNewsModified(String newsModified) {
			this.newsModified = newsModified;
		}

		public void setNewsTitle(String newsTitle) {
			this.newsTitle = newsTitle;
		}
	}

	/**
	 * Element type of the outer list; its getters return the nested lists and channel object by
	 * reference, so changes made through them alter this model.
	 */
	public static class ListEntity {

		@SerializedName("contents")
		private List<ListContentsEntity> contents;
		@SerializedName("channellist")
		private List<ListChannellistEntity> channellist;
		/**
		 * channel is one object with four fields, while channellist is a list whose entries carry
		 * only a name and an id.
		 */
		@SerializedName("channel")
		private ListChannelEntity channel;
		@SerializedName("years")
		private List<String> years;
		@SerializedName("year")
		private String year;

		public ListChannelEntity getChannel() {
			return channel;
		}

		public List<ListChannellistEntity> getChannellist() {
			return channellist;
		}

		public List<ListContentsEntity> getContents() {
			return contents;
		}

		/**
		 * year and years are returned as stored, without safeString.
		 */
		public String getYear() {
			return year;
		}

		public List<String> getYears() {
			return years;
		}

		public void setChannel(ListChannelEntity channel) {
			this.channel = channel;
		}

		public void setChannellist(List<ListChannellistEntity> channellist) {
			this.channellist = channellist;
		}

		public void setContents(List<ListContentsEntity> contents) {
			this.contents = contents;
		}

		public void setYear(String year) {
			this.year = year;
		}

		public void setYears(List<String> years) {
			this.years = years;
		}
	}
}
