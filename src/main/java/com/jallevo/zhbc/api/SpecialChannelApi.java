/*
 * Builds Request objects for special channels, each from its own RequestBuilder. Three lookups
 * share one endpoint and HongModel and differ only in which filters they add: year, year with
 * channelname, or channelname alone. The two detail requests use the same endpoints and keys as
 * OpendayApi but pair with Hong model classes.
 */
package com.jallevo.zhbc.api;

import com.jallevo.lscframe.request.QueryParam;
import com.jallevo.lscframe.request.Request;
import com.jallevo.lscframe.request.RequestBuilder;
import com.jallevo.zhbc.model.HongChanInfoModel;
import com.jallevo.zhbc.model.HongInfoModel;
import com.jallevo.zhbc.model.HongModel;

public class SpecialChannelApi {
    /**
     * Sends year only; getChannelsByYearAndName adds channelname after it.
     */
    public static Request getChannelsByYear(final String year) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/special/bhjt.do");
        builder.setModelClass(HongModel.class);
        builder.addQueryParam(new QueryParam("year", year));
        return builder.build();
    }

    /**
     * year is added before channelname, and neither is checked for null or empty here.
     */
    public static Request getChannelsByYearAndName(final String year, final String search) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/special/bhjt.do");
        builder.setModelClass(HongModel.class);
        builder.addQueryParam(new QueryParam("year", year));
        builder.addQueryParam(new QueryParam("channelname", search));
        return builder.build();
    }

    /**
     * Omits year entirely rather than sending an empty one.
     */
    public static Request getChannelsByName(final String search) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/special/bhjt.do");
        builder.setModelClass(HongModel.class);
        builder.addQueryParam(new QueryParam("channelname", search));
        return builder.build();
    }

    /**
     * id goes out as specialid.
     */
    public static Request getSpecialInfo(final String id) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/special/specialinfo.do");
        builder.setModelClass(HongInfoModel.class);
        builder.addQueryParam(new QueryParam("specialid", id));
        return builder.build();
    }

    /**
     * id goes out as schannelid.
     */
    public static Request getSpecialChannelInfo(final String id) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/special/specialchannelinfo.do");
        builder.setModelClass(HongChanInfoModel.class);
        builder.addQueryParam(new QueryParam("schannelid", id));
        return builder.build();
    }
}
