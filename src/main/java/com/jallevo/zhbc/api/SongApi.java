/*
 * Builds requests for the song special topic; each method sets one endpoint, its model class and a
 * single id parameter, then returns the built Request unsent.
 */
package com.jallevo.zhbc.api;

import com.jallevo.lscframe.request.QueryParam;
import com.jallevo.lscframe.request.Request;
import com.jallevo.lscframe.request.RequestBuilder;
import com.jallevo.zhbc.model.SongAboutInfoModel;
import com.jallevo.zhbc.model.SongChanInfoModel;
import com.jallevo.zhbc.model.SongInfoModel;
import com.jallevo.zhbc.model.SongModel;

/**
 * 歌谣专题Api
 */
public class SongApi {

    /**
     * Lists songs for the given channel; the id goes out as channelid and the request is paired
     * with SongModel.
     */
    public static Request getSongList(String channelId) {
        RequestBuilder builder = new RequestBuilder();

        builder.setUrl("http://www.publisher.example/zhsj/app/special/songyb.do");
        builder.setModelClass(SongModel.class);
        builder.addQueryParam(new QueryParam("channelid", channelId));

        return builder.build();
    }

    /**
     * Fetches one special's details by specialid and is paired with SongInfoModel.
     */
    public static Request getSpecialInfo(String specialid) {
        RequestBuilder builder = new RequestBuilder();

        builder.setUrl("http://www.publisher.example/zhsj/app/special/specialinfo.do");
        builder.setModelClass(SongInfoModel.class);
        builder.addQueryParam(new QueryParam("specialid", specialid));

        return builder.build();
    }

    /**
     * Sends the id as schannelid, a different parameter name from the channelid that getSongList
     * uses.
     */
    public static Request getSpecialChannelInfo(String schannelId) {
        RequestBuilder builder = new RequestBuilder();

        builder.setUrl("http://www.publisher.example/zhsj/app/special/specialchannelinfo.do");
        builder.setModelClass(SongChanInfoModel.class);
        builder.addQueryParam(new QueryParam("schannelid", schannelId));

        return builder.build();
    }

    /**
     * Uses the same specialid key as getSpecialInfo but targets the aboutreport endpoint and
     * SongAboutInfoModel.
     */
    public static Request getSpecialAboutReport(String specialId) {
        RequestBuilder builder = new RequestBuilder();

        builder.setUrl("http://www.publisher.example/zhsj/app/special/aboutreport.do");
        builder.setModelClass(SongAboutInfoModel.class);
        builder.addQueryParam(new QueryParam("specialid", specialId));

        return builder.build();
    }
}
