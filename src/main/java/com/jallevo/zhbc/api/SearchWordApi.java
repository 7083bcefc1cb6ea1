/*
 * Builds one parameter-free Request for search words from a fresh RequestBuilder, paired with
 * BookStoreModel, so every call yields an equivalent request.
 */
package com.jallevo.zhbc.api;

import com.jallevo.lscframe.request.Request;
import com.jallevo.lscframe.request.RequestBuilder;
import com.jallevo.zhbc.model.BookStoreModel;

public class SearchWordApi {
    public static Request getSearchWords() {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/sys/getsearchword.do");
        builder.setModelClass(BookStoreModel.class);
        return builder.build();
    }
}
