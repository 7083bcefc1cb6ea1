/*
 * Carries one built request: the method, the final URL with its query string, one optional header,
 * cache settings, post data and the model class for the JSON reply. The package-private
 * constructor keeps creation inside this package, where RequestBuilder.build fills the fields.
 * Other code reads them only through the getters.
 */
package com.jallevo.lscframe.request;

import com.jallevo.lscframe.cache.CacheMode;
import com.jallevo.lscframe.model.BaseModel2;

import java.util.List;

/**
 * @Description 一条请求基本信息
 */

public class Request {

    //请求基本信息
    HttpMethod method;  //请求类型
    /**
     * Already holds the encoded query string when query parameters were added.
     */
    String url; //请求路径
    RequestHeader header; //报头参数

    //缓存信息
    CacheMode cachePolicy;  //缓存策略
    long cacheTime; //缓存时间

    //数据
    List<MultipartFile> files = null;   //多媒体的文件
    /**
     * post sends this only when the file list is empty.
     */
    QueryParam body = null; //post请求主体

    //模型
    Class<? extends BaseModel2> modelClass;   //返回json对应的model的Class

    Request() {
    }

    public CacheMode getCachePolicy() {
        return cachePolicy;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    /**
     * The dispatcher parses the reply into this class; null gives the callback a null model.
     */
    public Class<? extends BaseModel2> getModelClass() {
        return modelClass;
    }

    public List<MultipartFile> getFiles() {
        return files;
    }

    public QueryParam getBody() {
        return body;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public RequestHeader getHeader() {
        return header;
    }
}
