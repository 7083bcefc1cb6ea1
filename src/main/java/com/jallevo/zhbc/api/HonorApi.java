/*
 * Builds two parameter-free Request objects for honor content, an introduction paired with
 * HonorModel and a list paired with HonorListModel, each from its own RequestBuilder.
 */
package com.jallevo.zhbc.api;

import com.jallevo.lscframe.request.Request;
import com.jallevo.lscframe.request.RequestBuilder;
import com.jallevo.zhbc.model.HonorListModel;
import com.jallevo.zhbc.model.HonorModel;

public class HonorApi {
    /**
     * Nothing varies between calls, so each call builds an equivalent request.
     */
    public static Request getHonorIntro() {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/special/honorintro.do");
        builder.setModelClass(HonorModel.class);
        return builder.build();
    }

    public static Request getHonorList() {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/special/zyry.do");
        builder.setModelClass(HonorListModel.class);
        return builder.build();
    }
}
