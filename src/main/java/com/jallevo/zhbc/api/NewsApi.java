/*
 * Builds news Request objects, each from a fresh RequestBuilder and each paired with
 * NewsListModel, including the single-item newsinfo request. The two paged lists send page rather
 * than index, with rows fixed at 10.
 */
package com.jallevo.zhbc.api;

import com.jallevo.lscframe.request.QueryParam;
import com.jallevo.lscframe.request.Request;
import com.jallevo.lscframe.request.RequestBuilder;
import com.jallevo.zhbc.model.NewsListModel;

public class NewsApi {
    /**
     * Takes no input, so every call yields the same request.
     */
    public static Request getIndexNews() {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/news/indexnews.do");
        builder.setModelClass(NewsListModel.class);
        return builder.build();
    }

    /**
     * page is sent unchanged; no lower bound is checked here.
     */
    public static Request getPressNews(final int page) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/news/pressnewslist.do");
        builder.setModelClass(NewsListModel.class);
        builder.addQueryParam(new QueryParam("page", page));
        builder.addQueryParam(new QueryParam("rows", 10));
        return builder.build();
    }

    /**
     * A single item is still paired with the list model; newsId goes out as newsid.
     */
    public static Request getNewsInfo(final String newsId) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/news/newsinfo.do");
        builder.setModelClass(NewsListModel.class);
        builder.addQueryParam(new QueryParam("newsid", newsId));
        return builder.build();
    }

    /**
     * Matches getPressNews except for the endpoint.
     */
    public static Request getBookNews(final int page) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/news/booknewslist.do");
        builder.setModelClass(NewsListModel.class);
        builder.addQueryParam(new QueryParam("page", page));
        builder.addQueryParam(new QueryParam("rows", 10));
        return builder.build();
    }
}
