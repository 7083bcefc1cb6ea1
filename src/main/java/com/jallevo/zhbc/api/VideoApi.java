/*
 * Builds requests for the video special topic, from the channel list down to one video's details
 * and its related books and news. The channel list needs no arguments. A channel id yields its
 * videos, and a video's scontentid keys the detail and related-content requests. Related books and
 * news each come in two variants on separate endpoints, with and without the all prefix.
 */
package com.jallevo.zhbc.api;

import com.jallevo.lscframe.request.QueryParam;
import com.jallevo.lscframe.request.Request;
import com.jallevo.lscframe.request.RequestBuilder;
import com.jallevo.zhbc.model.BookListModel;
import com.jallevo.zhbc.model.VideoChanListModel;
import com.jallevo.zhbc.model.VideoInfoModel;
import com.jallevo.zhbc.model.VideoListModel;
import com.jallevo.zhbc.model.VideoRelatedBookModel;
import com.jallevo.zhbc.model.VideoRelatedNewsModel;

/**
 * 视频专题Api
 */
public class VideoApi {

    /**
     * 获取视频频道列表
     */
    public static Request getVideoChannelList() {
        RequestBuilder builder = new RequestBuilder();

        // Takes no arguments; this is the entry request whose channels supply ids for
        // getVideoList.
        builder.setUrl("http://www.publisher.example/zhsj/app/special/videochannellist.do");
        builder.setModelClass(VideoChanListModel.class);

        return builder.build();
    }

    /**
     * 获取视频列表
     */
    public static Request getVideoList(String channelId) {
        RequestBuilder builder = new RequestBuilder();

        builder.setUrl("http://www.publisher.example/zhsj/app/special/videolist.do");
        builder.setModelClass(VideoListModel.class);
        // The channel id is sent as channelid and the request is paired with VideoListModel.
        builder.addQueryParam(new QueryParam("channelid", channelId));

        return builder.build();
    }

    /**
     * scontentid is the key shared by this and every related-content request below.
     */
    public static Request getVideoInfo(String scontentId) {
        RequestBuilder builder = new RequestBuilder();

        builder.setUrl("http://www.publisher.example/zhsj/app/special/videoinfo.do");
        builder.setModelClass(VideoInfoModel.class);
        builder.addQueryParam(new QueryParam("scontentid", scontentId));

        return builder.build();
    }

    public static Request getVideoRelatedBooks(String scontentId) {
        RequestBuilder builder = new RequestBuilder();

        builder.setUrl("http://www.publisher.example/zhsj/app/special/videoaboutbook.do");
        // Pairs with VideoRelatedBookModel, whereas getAllVideoRelatedBooks pairs with
        // BookListModel.
        builder.setModelClass(VideoRelatedBookModel.class);
        builder.addQueryParam(new QueryParam("scontentid", scontentId));

        return builder.build();
    }

    public static Request getVideoRelatedNews(String scontentId) {
        RequestBuilder builder = new RequestBuilder();

        builder.setUrl("http://www.publisher.example/zhsj/app/special/videoaboutnews.do");
        // Pairs with the same VideoRelatedNewsModel that getAllVideoRelatedNews uses; only the
        // endpoint differs.
        builder.setModelClass(VideoRelatedNewsModel.class);
        builder.addQueryParam(new QueryParam("scontentid", scontentId));

        return builder.build();
    }

    public static Request getAllVideoRelatedBooks(String scontentId) {
        RequestBuilder builder = new RequestBuilder();

        builder.setUrl("http://www.publisher.example/zhsj/app/special/allvideoaboutbook.do");
        // The all variant of the related books uses BookListModel instead of
        // VideoRelatedBookModel.
        builder.setModelClass(BookListModel.class);
        builder.addQueryParam(new QueryParam("scontentid", scontentId));

        return builder.build();
    }

    public static Request getAllVideoRelatedNews(String scontentId) {
        RequestBuilder builder = new RequestBuilder();

        builder.setUrl("http://www.publisher.example/zhsj/app/special/allvideoaboutnews.do");
        // Same model and parameter as getVideoRelatedNews; the allvideoaboutnews endpoint is the
        // only difference.
        builder.setModelClass(VideoRelatedNewsModel.class);
        builder.addQueryParam(new QueryParam("scontentid", scontentId));

        return builder.build();
    }
}
