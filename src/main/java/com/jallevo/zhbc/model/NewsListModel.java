/*
 * Holds a parsed news list. The error field is a String read through CommonUtils.safeString, and
 * list holds ListEntity articles with titles, content, dates, counters and flags. Gson fills each
 * annotated field from its JSON key; int fields stay 0 when their key is absent or null, and the
 * three Object fields keep whatever generic form Gson builds. itemViewType has no annotation but
 * has a public setter, so it can be assigned after parsing.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

public class NewsListModel extends BaseModel {

    /**
     * Typed String here, so an object or array under the error key makes the parse fail, while a
     * number or boolean is stored as its text.
     */
    @SerializedName (value = "error")
    private String error;
    @SerializedName (value = "list")
    private List<ListEntity> list;

    public String getError() {
        return CommonUtils.safeString (error);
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
 * Static, so Gson can create one instance per article without an enclosing NewsListModel.
 */
public static class ListEntity {
        @SerializedName (value = "channelId")
        private String channelId;
        @SerializedName (value = "clickNumber")
        private int clickNumber;
        @SerializedName (value = "contentSummary")
        private String contentSummary;
        private int itemViewType;
        /**
         * The key is spelled "newPulishDate" while the field and getter say NewPublish. The
         * annotation ties them together, so the key text must stay exactly as the response sends
         * it.
         */
        @SerializedName (value = "newPulishDate")
        private String newPublishDate;
        @SerializedName (value = "newsAuthor")
        private String newsAuthor;
        /**
         * Both comment counters are primitive ints: an absent or null key reads back as 0, the
         * same as a real count of zero.
         */
        @SerializedName (value = "newsCheckComment")
        private int newsCheckComment;
        @SerializedName (value = "newsComment")
        private int newsComment;
        @SerializedName (value = "newsContent")
        private String newsContent;
        @SerializedName (value = "newsCreated")
        private String newsCreated;
        /**
         * Object, so Gson keeps the generic form. A numeric value arrives as a Double, so 12 reads
         * back as "12.0" through toString, and a string arrives as a String the caller must cast.
         */
        @SerializedName (value = "newsCreater")
        private Object newsCreater;
        @SerializedName (value = "newsCreaterId")
        private Object newsCreaterId;
        @SerializedName (value = "newsId")
        private String newsId;
        /**
         * Stored as a plain number; this class does not turn it into a boolean. Callers decide
         * which values mean pinned.
         */
        @SerializedName (value = "newsIsTop")
        private int newsIsTop;
        @SerializedName (value = "newsModified")
        private String newsModified;
        @SerializedName (value = "newsSort")
        private int newsSort;
        @SerializedName (value = "newsSource")
        private String newsSource;
        @SerializedName (value = "newsStatus")
        private int newsStatus;
        @SerializedName (value = "newsSubTitle")
        private String newsSubTitle;
        @SerializedName (value = "newsTitle")
        private String newsTitle;
        /**
         * The three reserve fields have different types: String, int, then Object. Changing a
         * declared type changes which JSON values parse for that key, and a mismatch such as an
         * object into the int fails the whole parse.
         */
        @SerializedName (value = "reserve1")
        private String reserve1;
        @SerializedName (value = "reserve2")
        private int reserve2;
        @SerializedName (value = "reserve3")
        private Object reserve3;

        public String getChannelId() {
            return CommonUtils.safeString (channelId);
        }

        public int getClickNumber() {
            return clickNumber;
        }

        public String getContentSummary() {
            return CommonUtils.safeString (contentSummary);
        }

        public int getItemViewType() {
            return itemViewType;
        }

        public String getNewPublishDate() {
            return CommonUtils.safeString (newPublishDate);
        }

        public String getNewsAuthor() {
            return CommonUtils.safeString (newsAuthor);
        }

        public int getNewsCheckComment() {
            return newsCheckComment;
        }

        public int getNewsComment() {
            return newsComment;
        }

        public String getNewsContent() {
            return CommonUtils.safeString (newsContent);
        }

        public String getNewsCreated() {
            return CommonUtils.safeString (newsCreated);
        }

        /**
         * Returns the raw Object, which may be null, with none of the safeString handling the
         * String getters apply.
         */
        public Object getNewsCreater() {
            return newsCreater;
        }

        public Object getNewsCreaterId() {
            return newsCreaterId;
        }

        public String getNewsId() {
            return CommonUtils.safeString (newsId);
        }

        public int getNewsIsTop() {
            return newsIsTop;
        }

        public String getNewsModified() {
            return CommonUtils.safeString (newsModified);
        }

        public int getNewsSort() {
            return newsSort;
        }

        public String getNewsSource() {
            return CommonUtils.safeString (newsSource);
        }

        public int getNewsStatus() {
            return newsStatus;
        }

        public String getNewsSubTitle() {
            return CommonUtils.safeString (newsSubTitle);
        }

        public String getNewsTitle() {
            return CommonUtils.safeString (newsTitle);
        }

        public String getReserve1() {
            return CommonUtils.safeString (reserve1);
        }

        public int getReserve2() {
            return reserve2;
        }

        public Object getReserve3() {
            return reserve3;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setClickNumber(int clickNumber) {
            this.clickNumber = clickNumber;
        }

        public void setContentSummary(String contentSummary) {
            this.contentSummary = contentSummary;
        }

        /**
         * Apart from a matching JSON key during parsing, this setter is the only writer of
         * itemViewType. If the response has no such key, the value stays 0 until this is called.
         */
        public void setItemViewType(int itemViewType) {
            this.itemViewType = itemViewType;
        }

        public void setNewPublishDate(String newPublishDate) {
            this.newPublishDate = newPublishDate;
        }

        public void setNewsAuthor(String newsAuthor) {
            this.newsAuthor = newsAuthor;
        }

        public void setNewsCheckComment(int newsCheckComment) {
            this.newsCheckComment = newsCheckComment;
        }

        public void setNewsComment(int newsComment) {
            this.newsComment = newsComment;
        }

        public void setNewsContent(String newsContent) {
            this.newsContent = newsContent;
        }

        public void setNewsCreated(String newsCreated) {
            this.newsCreated = newsCreated;
        }

        public void setNewsCreater(Object newsCreater) {
            this.newsCreater = newsCreater;
        }

        public void setNewsCreaterId(Object newsCreaterId) {
            this.newsCreaterId = newsCreaterId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public void setNewsIsTop(int newsIsTop) {
            this.newsIsTop = newsIsTop;
        }

        public void setNewsModified(String newsModified) {
            this.newsModified = newsModified;
        }

        public void setNewsSort(int newsSort) {
            this.newsSort = newsSort;
        }

        public void setNewsSource(String newsSource) {
            this.newsSource = newsSource;
        }

        public void setNewsStatus(int newsStatus) {
            this.newsStatus = newsStatus;
        }

        public void setNewsSubTitle(String newsSubTitle) {
            this.newsSubTitle = newsSubTitle;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }

        public void setReserve1(String reserve1) {
            this.reserve1 = reserve1;
        }

        public void setReserve2(int reserve2) {
            this.reserve2 = reserve2;
        }

        public void setReserve3(Object reserve3) {
            this.reserve3 = reserve3;
        }
    }
}
