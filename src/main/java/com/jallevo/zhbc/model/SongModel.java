/*
 * Models a nested Gson response: a top-level "error" string and a "list" of ListEntity. Each
 * ListEntity groups a list of content items, one channel object, a list of sibling channels, and a
 * year plus a "years" list. Strings on the three leaf entity types are read through
 * CommonUtils.safeString, except the modified time, which goes through CommonUtils.formatTime.
 * Every list and object getter returns the stored reference, so an absent JSON key surfaces as
 * null rather than as an empty collection.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

public class SongModel extends BaseModel {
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
     * One page of grouped data. Gson fills contents, channel and channellist independently, so any
     * subset of them may be missing from a given response.
     */
    public static class ListEntity {
        @SerializedName("contents")
        private List<ListContentsEntity> contents;
        @SerializedName("channel")
        private ListChannelEntity channel;
        @SerializedName("channellist")
        private List<ListChannellistEntity> channellist;
        @SerializedName("year")
        private String year;
        /**
         * Kept separate from "year". Gson reads the two keys independently, and nothing here
         * checks that year appears in years.
         */
        @SerializedName("years")
        private List<String> years;

        public List<ListContentsEntity> getContents() {
            return contents;
        }

        public ListChannelEntity getChannel() {
            return channel;
        }

        public List<ListChannellistEntity> getChannellist() {
            return channellist;
        }

        /**
         * Returned raw, without CommonUtils.safeString, unlike the string getters of the nested
         * entity types.
         */
        public String getYear() {
            return year;
        }

        /**
         * Returned as stored, so it is null whenever the response has no "years" key.
         */
        public List<String> getYears() {
            return years;
        }

        public void setContents(List<ListContentsEntity> contents) {
            this.contents = contents;
        }

        public void setChannel(ListChannelEntity channel) {
            this.channel = channel;
        }

        public void setChannellist(List<ListChannellistEntity> channellist) {
            this.channellist = channellist;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public void setYears(List<String> years) {
            this.years = years;
        }
    }

    /**
     * One content item. Only four of its six fields have setters, so reserve1 and newsCheckComment
     * can be set only by Gson from JSON.
     */
    public static class ListContentsEntity {
        @SerializedName("reserve1")
        private String reserve1;
        @SerializedName("newsModified")
        private String newsModified;
        @SerializedName("newsTitle")
        private String newsTitle;
        @SerializedName("newsContent")
        private String newsContent;
        @SerializedName("newsId")
        private String newsId;
        @SerializedName("newsCheckComment")
        private String newsCheckComment;

        /**
         * reserve1 has no setter, so this reads only what Gson stored there.
         */
        public String getReserve1() {
            return CommonUtils.safeString(reserve1);
        }

        /**
         * Returns CommonUtils.formatTime of the stored text rather than the text itself, so
         * calling setNewsModified and then this getter yields the formatted form.
         */
        public String getNewsModified() {
            return CommonUtils.formatTime(newsModified);
        }

        public String getNewsTitle() {
            return CommonUtils.safeString(newsTitle);
        }

        public String getNewsContent() {
            return CommonUtils.safeString(newsContent);
        }

        public String getNewsId() {
            return CommonUtils.safeString(newsId);
        }

        public String getNewsCheckComment() {
            return CommonUtils.safeString(newsCheckComment);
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
     * The channel the contents belong to. Its schannelid has no setter, so only Gson populates it,
     * while the other three fields can also be set by hand.
     */
    public static class ListChannelEntity {

        @SerializedName("channelname")
        private String channelname;
        @SerializedName("channelintro")
        private String channelintro;
        @SerializedName("specialid")
        private String specialid;
        @SerializedName("schannelid")
        private String schannelid;

        public String getChannelname() {
            return CommonUtils.safeString(channelname);
        }

        public String getChannelintro() {
            return CommonUtils.safeString(channelintro);
        }

        public String getSpecialid() {
            return CommonUtils.safeString(specialid);
        }

        public String getSchannelid() {
            return CommonUtils.safeString(schannelid);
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

    /**
     * An element of the "channellist" array. It carries only a name and an id, the same two keys
     * as VideoChanListModel.ListEntity.
     */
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
}
