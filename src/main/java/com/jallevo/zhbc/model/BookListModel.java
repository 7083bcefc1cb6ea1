/*
 * Binds a response carrying error, path and a list of ListEntity records, each a flat set of book
 * fields plus a nested list of CommentsEntity. Gson maps each JSON key named in @SerializedName to
 * its field, so the key and the field name can differ, as with bookid to bookId and categoryid to
 * categoryId. Most text getters read through CommonUtils.safeString. The list getters hand back
 * the stored reference, which is null when the key is missing.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

public class BookListModel extends BaseModel {
	@SerializedName("error")
	private String error;
	/**
	 * Unlike AdListModel.setPath, setPath here stores the value as given; only getPath passes it
	 * through safeString.
	 */
	@SerializedName("path")
	private String path;
	/**
	 * getList returns this reference, and it is null when the response has no list key.
	 */
	@SerializedName("list")
	private List<ListEntity> list;

	public String getError() {
		return CommonUtils.safeString(error);
	}

	public List<ListEntity> getList() {
		return list;
	}

	public String getPath() {
		return CommonUtils.safeString(path);
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setList(List<ListEntity> list) {
		this.list = list;
	}

	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * One comment on a book, reached through ListEntity.getComments; all three fields are text and
	 * have both getters and setters.
	 */
	public static class CommentsEntity {

		@SerializedName("commentcontent")
		private String commentcontent;
		@SerializedName("createtime")
		private String createtime;
		@SerializedName("createusername")
		private String createusername;

		public String getCommentcontent() {
			return CommonUtils.safeString(commentcontent);
		}

		/**
		 * createtime is read through safeString rather than CommonUtils.formatDate, so it keeps its
		 * stored format, unlike BoModel news dates.
		 */
		public String getCreatetime() {
			return CommonUtils.safeString(createtime);
		}

		public String getCreateusername() {
			return CommonUtils.safeString(createusername);
		}

		public void setCommentcontent(String commentcontent) {
			this.commentcontent = commentcontent;
		}

		public void setCreatetime(String createtime) {
			this.createtime = createtime;
		}

		public void setCreateusername(String createusername) {
			this.createusername = createusername;
		}
	}

	/**
	 * Every String getter except getAuthorProfile reads through safeString. Setters store values
	 * unchanged.
	 */
	public static class ListEntity {

		@SerializedName("url")
		private String url;
		/**
		 * Gson fills bookFormat only from the key bookforrmat exactly as written, so changing this
		 * string stops responses that use that key from reaching the field.
		 */
		@SerializedName("bookforrmat")
		private String bookFormat;
		@SerializedName("editingRecommendation")
		private String editingRecommendation;
		@SerializedName("authorProfile")
		private String authorProfile;
		@SerializedName("description")
		private String description;
		@SerializedName("bookDescription")
		private String bookDescription;
		@SerializedName("bookCatalog")
		private String bookCatalog;
		/**
		 * price is a String here, while AdListModel keeps price as an int, so comparing the two
		 * needs parsing first.
		 */
		@SerializedName("price")
		private String price;
		/**
		 * basicClickCount is an int but sumClickCount is a String. An absent basicClickCount key
		 * leaves 0, and a non-numeric value for it makes Gson fail the parse.
		 */
		@SerializedName("basicClickCount")
		private int basicClickCount;
		@SerializedName("sumClickCount")
		private String sumClickCount;
		@SerializedName("slogan")
		private String slogan;
		@SerializedName("banshi")
		private String banshi;
		@SerializedName("revision")
		private String revision;
		@SerializedName("fontCount")
		private String fontCount;
		@SerializedName("bookShowName")
		private String bookShowName;
		@SerializedName("isbn")
		private String isbn;
		/**
		 * bookCover and bookCover1 are separate keys with separate getters; nothing here links
		 * them or falls back from one to the other.
		 */
		@SerializedName("bookCover")
		private String bookCover;
		@SerializedName("categoryid")
		private String categoryId;
		@SerializedName("author")
		private String author;
		@SerializedName("bookCover1")
		private String bookCover1;
		@SerializedName("pager")
		private String pager;
		@SerializedName("bookid")
		private String bookId;
		@SerializedName("issueTime")
		private String issueTime;
		/**
		 * The JSON key bookseriesIntroduction differs in case from the field name, so the key must
		 * stay as written for Gson to match it.
		 */
		@SerializedName("bookseriesIntroduction")
		private String bookSeriesIntroduction;
		@SerializedName("copyrightImportName")
		private String copyrightImportName;
		@SerializedName("copyrightOutputName")
		private String copyrightOutputName;
		@SerializedName("binding")
		private String binding;
		@SerializedName("bookForeword")
		private String bookForeword;

		/**
		 * Comments for this book, as a list of CommentsEntity; getComments returns it by
		 * reference, and it is null when the key is absent.
		 */
		@SerializedName("comments")
		private List<CommentsEntity> comments;

		public String getAuthor() {
			return CommonUtils.safeString(author);
		}

		/**
		 * This is returned as stored, without safeString, unlike the neighbouring getters.
		 */
		public String getAuthorProfile() {
			// So the result is null when the JSON omits authorProfile, and callers that format or
			// concatenate it should check first.
			return authorProfile;
		}

		public String getBanshi() {
			return CommonUtils.safeString(banshi);
		}

		public int getBasicClickCount() {
			return basicClickCount;
		}

		public String getBinding() {
			return CommonUtils.safeString(binding);
		}

		public String getBookCatalog() {
			return CommonUtils.safeString(bookCatalog);
		}

		public String getBookCover() {
			return CommonUtils.safeString(bookCover);
		}

		public String getBookCover1() {
			return CommonUtils.safeString(bookCover1);
		}

		public String getBookDescription() {
			return CommonUtils.safeString(bookDescription);
		}

		public String getBookForeword() {
			return CommonUtils.safeString(bookForeword);
		}

		public String getBookFormat() {
			return CommonUtils.safeString(bookFormat);
		}

		public String getBookId() {
			return CommonUtils.safeString(bookId);
		}

		public String getBookSeriesIntroduction() {
			return CommonUtils.safeString(bookSeriesIntroduction);
		}

		public String getBookShowName() {
			return CommonUtils.safeString(bookShowName);
		}

		public String getCategoryId() {
			return CommonUtils.safeString(categoryId);
		}

		/**
		 * The returned list is the stored one, so adding to or removing from it changes this
		 * entry.
		 */
		public List<CommentsEntity> getComments() {
			return comments;
		}

		public String getCopyrightImportName() {
			return CommonUtils.safeString(copyrightImportName);
		}

		public String getCopyrightOutputName() {
			return CommonUtils.safeString(copyrightOutputName);
		}

		public String getDescription() {
			return CommonUtils.safeString(description);
		}

		public String getEditingRecommendation() {
			return CommonUtils.safeString(editingRecommendation);
		}

		public String getFontCount() {
			return CommonUtils.safeString(fontCount);
		}

		public String getIsbn() {
			return CommonUtils.safeString(isbn);
		}

		/**
		 * issueTime goes through safeString, not CommonUtils.formatDate as BoModel news dates do,
		 * so no date formatting is applied here.
		 */
		public String getIssueTime() {
			return CommonUtils.safeString(issueTime);
		}

		public String getPager() {
			return CommonUtils.safeString(pager);
		}

		public String getPrice() {
			return CommonUtils.safeString(price);
		}

		public String getRevision() {
			return CommonUtils.safeString(revision);
		}

		public String getSlogan() {
			return CommonUtils.safeString(slogan);
		}

		/**
		 * This click count is returned as text, unlike getBasicClickCount, which returns an int.
		 */
		public String getSumClickCount() {
			return CommonUtils.safeString(sumClickCount);
		}

		public String getUrl() {
			return CommonUtils.safeString(url);
		}

		public void setAuthor(String author) {
			this.author = author;
		}

		public void setBanshi(String banshi) {
			this.banshi = banshi;
		}

		public void setBasicClickCount(int basicClickCount) {
			this.basicClickCount = basicClickCount;
		}

		public void setBinding(String binding) {
			this.binding = binding;
		}

		public void setBookCatalog(String bookCatalog) {
			this.bookCatalog = bookCatalog;
		}

		public void setBookCover(String bookCover) {
			this.bookCover = bookCover;
		}

		public void setBookCover1(String bookCover1) {
			this.bookCover1 = bookCover1;
		}

		public void setBookDescription(String bookDescription) {
			this.bookDescription = bookDescription;
		}

		public void setBookForeword(String bookForeword) {
			this.bookForeword = bookForeword;
		}

		public void setBookFormat(String bookFormat) {
			this.bookFormat = bookFormat;
		}

		public void setBookId(String bookId) {
			this.bookId = bookId;
		}

		public void setBookSeriesIntroduction(String bookSeriesIntroduction) {
			this.bookSeriesIntroduction = bookSeriesIntroduction;
		}

		public void setBookShowName(String bookShowName) {
			this.bookShowName = bookShowName;
		}

		public void setCategoryId(String categoryId) {
			this.categoryId = categoryId;
		}

		/**
		 * Stores the given list reference itself, so later changes to the caller's list show up
		 * through getComments.
		 */
		public void setComments(List<CommentsEntity> comments) {
			this.comments = comments;
		}

		public void setCopyrightImportName(String copyrightImportName) {
			this.copyrightImportName = copyrightImportName;
		}

		public void setCopyrightOutputName(String copyrightOutputName) {
			this.copyrightOutputName = copyrightOutputName;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setEditingRecommendation(String editingRecommendation) {
			this.editingRecommendation = editingRecommendation;
		}

		public void setFontCount(String fontCount) {
			this.fontCount = fontCount;
		}

		public void setIsbn(String isbn) {
			this.isbn = isbn;
		}

		public void setIssueTime(String issueTime) {
			this.issueTime = issueTime;
		}

		public void setPager(String pager) {
			this.pager = pager;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public void setRevision(String revision) {
			this.revision = revision;
		}

		public void setSlogan(String slogan) {
			this.slogan = slogan;
		}

		public void setSumClickCount(String sumClickCount) {
			this.sumClickCount = sumClickCount;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}
}
