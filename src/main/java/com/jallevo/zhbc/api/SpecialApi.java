/*
 * Builds two special-content Request objects: a parameter-free list paired with GameListModel, and
 * a single item looked up by id and paired with GameInfoModel.
 */
package com.jallevo.zhbc.api;

import com.jallevo.lscframe.request.QueryParam;
import com.jallevo.lscframe.request.Request;
import com.jallevo.lscframe.request.RequestBuilder;
import com.jallevo.zhbc.model.GameInfoModel;
import com.jallevo.zhbc.model.GameListModel;

public class SpecialApi {
    public static Request getSpecialList() {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/special/appspecial.do");
        builder.setModelClass(GameListModel.class);
        return builder.build();
    }

    /**
     * newsId goes out as newsid. Here the query parameter is added before setModelClass, the
     * reverse of the other builders.
     */
    public static Request getSpecialInfo(final String newsId) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/special/appinfo.do");
        builder.addQueryParam(new QueryParam("newsid", newsId));
        builder.setModelClass(GameInfoModel.class);
        return builder.build();
    }
}
