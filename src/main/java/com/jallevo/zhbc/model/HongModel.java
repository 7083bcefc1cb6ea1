/*
 * Models a nested channel response: each element of "list" bundles a channel header, a list of
 * sub-channel names, a list of content items, a list of years and a single year string. Gson
 * builds the whole tree from the @SerializedName keys. The outer getters hand back the stored
 * objects and lists as they are, so any key absent from the response yields null at that level.
 * Leaf string getters pass through CommonUtils.safeString, with two exceptions: the content
 * modification time goes through CommonUtils.formatDate, and the entry's year is returned raw.
 */
package com.jallevo.zhbc.model;

import com.google.gson.annotations.SerializedName;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

public class HongModel extends BaseModel{

    /**
     * error :
     * list : [{"channel":{"schannelid":"","channelname":"","channelintro":""},
     * "channellist":[{"channelname":""}],
     * "contents":[{"newsContent":"","newsTitle":"","newsId":"","reserve1":""}],
     * "years":[]}]
     */

    @SerializedName("error")
    private String error;

    /**
     * Each element is one ListEntity. Reaching channel data takes getList, then an element, then
     * getChannel, and each step can be null if the matching key is missing.
     */
    @SerializedName("list")
    private List<ListEntity> list;

    public void setError(String error) {
        this.error = error;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public String getError() {
        return CommonUtils.safeString(error);
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * Groups one channel's data. All five getters return the stored references, and each has a
     * matching setter, so code can rebuild an entry without parsing.
     */
    public static class ListEntity {
        /**
         * channel : {"schannelid":"","channelname":"","channelintro":""}
         * channellist : [{"channelname":""}]
         * contents : [{"newsContent":"","newsTitle":"","newsId":"","reserve1":""}]
         * years : []
         * year :
         */

        @SerializedName("channel")
        private ListChannelEntity channel;

        @SerializedName("channellist")
        private List<ListChannellistEntity> channellist;

        @SerializedName("contents")
        private List<ListContentsEntity> contents;

        /**
         * Kept as plain strings and returned unchanged by getYears. The sample shows an empty
         * array, which gives an empty list, while a missing key gives null.
         */
        @SerializedName("years")
        private List<String> years;

        /**
         * A single year string bound to key "year", separate from the years list. Unlike the
         * channel and content strings, getYear returns it without safeString, so it can be null.
         */
        @SerializedName("year")
        private String year;

        public void setChannel(ListChannelEntity channel) {
            this.channel = channel;
        }

        public void setChannellist(List<ListChannellistEntity> channellist) {
            this.channellist = channellist;
        }

        public void setContents(List<ListContentsEntity> contents) {
            this.contents = contents;
        }

        public void setYears(List<String> years) {
            this.years = years;
        }


        public ListChannelEntity getChannel() {
            return channel;
        }

        public List<ListChannellistEntity> getChannellist() {
            return channellist;
        }

        public List<ListContentsEntity> getContents() {
            return contents;
        }

        public List<String> getYears() {
            return years;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getYear() {
            return year;
        }
    }

    /**
     * Header for one channel. specialid is read from JSON although the sample above lists only the
     * first three keys, and schannelid has no setter, so it comes only from deserialization.
     */
    public static class ListChannelEntity {
        /**
         * schannelid :
         * channelname :
         * channelintro :
         */

        @SerializedName("schannelid")
        private String schannelid;

        @SerializedName("channelname")
        private String channelname;

        @SerializedName("channelintro")
        private String channelintro;

        @SerializedName("specialid")
        private String specialid;

        public void setChannelintro(String channelintro) {
            this.channelintro = channelintro;
        }

        public void setChannelname(String channelname) {
            this.channelname = channelname;
        }

        public String getSchannelid() {
            return CommonUtils.safeString(schannelid);
        }

        public String getChannelname() {
            return CommonUtils.safeString(channelname);
        }

        public String getChannelintro() {
            return CommonUtils.safeString(channelintro);
        }

        public String getSpecialid() {
            return CommonUtils.safeString(specialid);
        }

        public void setSpecialid(String specialid) {
            this.specialid = specialid;
        }
    }

    /**
     * This entry carries only "channelname", and it is read through safeString like the channel
     * header's name.
     */
    public static class ListChannellistEntity {
        /**
         * channelname :
         */

        @SerializedName("channelname")
        private String channelname;

        public void setChannelname(String channelname) {
            this.channelname = channelname;
        }

        public String getChannelname() {
            return CommonUtils.safeString(channelname);
        }
    }

    /**
     * One content item. newsCheckComment and reserve1 have no setters, so they come only from
     * deserialization; the other four fields can also be written in code.
     */
    public static class ListContentsEntity {
        /**
         * newsContent :
         * newsTitle :
         * newsId :
         * reserve1 :
         */

        @SerializedName("newsCheckComment")
        private String newsCheckComment;

        @SerializedName("newsContent")
        private String newsContent;

        @SerializedName("newsTitle")
        private String newsTitle;

        @SerializedName("newsId")
        private String newsId;

        /**
         * Bound to key "newsModified". setNewsModified stores the text as given, and formatting
         * happens only when the value is read.
         */
        @SerializedName("newsModified")
        private String newsModified;

        @SerializedName("reserve1")
        private String reserve1;

        public void setNewsModified(String newsModified) {
            this.newsModified = newsModified;
        }

        public void setNewsContent(String newsContent) {
            this.newsContent = newsContent;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public String getNewsCheckComment() {
            return CommonUtils.safeString(newsCheckComment);
        }

        public String getNewsContent() {
            return CommonUtils.safeString(newsContent);
        }

        /**
         * This getter uses CommonUtils.formatDate instead of safeString, so newsModified comes
         * back date-formatted.
         */
        public String getNewsModified() {
            return CommonUtils.formatDate(newsModified);
        }

        public String getNewsTitle() {
            return CommonUtils.safeString(newsTitle);
        }

        public String getNewsId() {
            return CommonUtils.safeString(newsId);
        }

        public String getReserve1() {
            return CommonUtils.safeString(reserve1);
        }
    }
}
