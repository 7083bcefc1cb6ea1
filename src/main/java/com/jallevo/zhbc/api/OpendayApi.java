/*
 * Builds openday Request objects from fresh RequestBuilders: one by channel and two detail
 * lookups. getOpendaySpecial and getOpendayChannel call the same endpoints with the same keys as
 * SpecialChannelApi.getSpecialInfo and getSpecialChannelInfo, but pair them with Openday model
 * classes.
 */
package com.jallevo.zhbc.api;

import com.jallevo.lscframe.request.QueryParam;
import com.jallevo.lscframe.request.Request;
import com.jallevo.lscframe.request.RequestBuilder;
import com.jallevo.zhbc.model.OpendayChanInfoModel;
import com.jallevo.zhbc.model.OpendayInfoModel;
import com.jallevo.zhbc.model.OpendayModel;

public class OpendayApi {
    /**
     * The type argument is sent under the key channelid.
     */
    public static Request getOpenday(String type) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/special/openday.do");
        builder.setModelClass(OpendayModel.class);
        builder.addQueryParam(new QueryParam("channelid", type));
        return builder.build();
    }
    /**
     * id goes out as specialid.
     */
    public static Request getOpendaySpecial(String id) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/special/specialinfo.do");
        builder.setModelClass(OpendayInfoModel.class);
        builder.addQueryParam(new QueryParam("specialid", id));
        return builder.build();
    }
    /**
     * id goes out as schannelid.
     */
    public static Request getOpendayChannel(String id) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/special/specialchannelinfo.do");
        builder.setModelClass(OpendayChanInfoModel.class);
        builder.addQueryParam(new QueryParam("schannelid", id));
        return builder.build();
    }
}
