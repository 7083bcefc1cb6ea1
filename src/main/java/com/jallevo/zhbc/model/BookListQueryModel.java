/*
 * Collects the filters, keyword and sort order for a book-list query as mutable state that callers
 * set and later read back. Every String field starts as an empty string, and each setter stores an
 * empty string in place of null, so no String getter can return null. The three boolean flags are
 * read back as int 1 or 0 rather than as boolean.
 */
package com.jallevo.zhbc.model;

import com.jallevo.zhbc.helper.CommonUtils;

public class BookListQueryModel {
	private boolean				isFocus		= false;
	private boolean				crImp		= false;
	private boolean				crOut		= false;
	private String				isReprint	= "";
	private String				author		= "";
	private String				binding		= "";
	private String				seriesName	= "";
	private String				beginDate	= "";
	private String				endDate		= "";
	private String				categoryId	= "";
	private String				conds		= "";

	private String				orderType	= "";

	/**
	 * 重置全部筛选条件及排序，关键字搜索（conds）不重置
	 */
	public void clearSearchType() {
		isFocus = false;
		crImp = false;
		crOut = false;
		isReprint = "";
		author = "";
		binding = "";
		seriesName = "";
		beginDate = "";
		endDate = "";
		categoryId = "";
		orderType = "";
	}

	public String getAuthor() {
		// Only author is read through safeString. The other getters return the stored value.
		return CommonUtils.safeString(author);
	}

	public String getBeginDate() {
		return beginDate;
	}

	public String getBinding() {
		return binding;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public String getConds() {
		return conds;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getOrderType() {
		return orderType;
	}

	public String getSeriesName() {
		return seriesName;
	}

	/**
	 * Maps the flag to 1 or 0, so setCrImp(true) followed by isCrImp() gives 1, and the default
	 * gives 0; isCrOut and isFocus work the same way.
	 */
	public int isCrImp() {
		return crImp ? 1 : 0;
	}

	public int isCrOut() {
		return crOut ? 1 : 0;
	}

	public int isFocus() {
		return isFocus ? 1 : 0;
	}

	/**
	 * Despite the is prefix, this returns the stored String, which is empty by default, not an int
	 * flag like the other is methods.
	 */
	public String isReprint() {
		return isReprint;
	}

	public void setAuthor(String author) {
		this.author = author == null ? "" : author;
	}

	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate == null ? "" : beginDate;
	}

	public void setBinding(String binding) {
		this.binding = binding == null ? "" : binding;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId == null ? "" : categoryId;
	}

	/**
	 * Passing null or an empty string is the only way to clear the keyword, because
	 * clearSearchType keeps it.
	 */
	public void setConds(String conds) {
		this.conds = conds == null ? "" : conds;
	}

	public void setCrImp(boolean crImp) {
		this.crImp = crImp;
	}

	public void setCrOut(boolean crOut) {
		this.crOut = crOut;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate == null ? "" : endDate;
	}

	public void setIsFocus(boolean isFocus) {
		this.isFocus = isFocus;
	}

	public void setIsReprint(String isReprint) {
		this.isReprint = isReprint == null ? "" : isReprint;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType == null ? "" : orderType;
	}

	public void setSeriesName(String seriesName) {
		this.seriesName = seriesName == null ? "" : seriesName;
	}
}
