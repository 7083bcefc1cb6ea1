/*
 * Builds requests for the resources tied to one book, keyed by its ISBN. Both methods send the
 * same isbn parameter and use ResourceListModel, and they differ only in endpoint, one for videos
 * and one for pictures. The isbn string is passed through unchanged.
 */
package com.jallevo.zhbc.api;

import com.jallevo.lscframe.request.QueryParam;
import com.jallevo.lscframe.request.Request;
import com.jallevo.lscframe.request.RequestBuilder;
import com.jallevo.zhbc.model.ResourceListModel;

/**
 * 图书资源相关API
 */
public class ResourceApi {

    /**
     * 构建获取视频资源列表请求
     * @param isbn 图书ISBN
     */
    public static Request getVideoResourceList(String isbn) {
        RequestBuilder builder = new RequestBuilder();

        builder.setUrl("http://www.publisher.example/zhsj/app/resources/videoresources.do");
        builder.setModelClass(ResourceListModel.class);
        builder.addQueryParam(new QueryParam("isbn", isbn));

        return builder.build();
    }

    /**
     * 构建获取图片资源列表请求
     * @param isbn 图书ISBN
     */
    public static Request getPicResourceList(String isbn) {
        RequestBuilder builder = new RequestBuilder();

        // Same parameter and model as getVideoResourceList; only the endpoint differs.
        builder.setUrl("http://www.publisher.example/zhsj/app/resources/picresources.do");
        builder.setModelClass(ResourceListModel.class);
        builder.addQueryParam(new QueryParam("isbn", isbn));

        return builder.build();
    }
}
