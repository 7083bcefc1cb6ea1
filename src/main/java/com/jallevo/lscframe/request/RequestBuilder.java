/*
 * Collects the settings for one request through chained setters, then build copies them into a new
 * Request. Query parameters are kept apart and only merged into the URL at build time. Parameters
 * with the same name replace each other instead of piling up.
 */
package com.jallevo.lscframe.request;

import android.net.Uri;

import com.jallevo.lscframe.cache.CacheMode;
import com.jallevo.lscframe.model.BaseModel2;

import java.util.LinkedList;
import java.util.List;

/**
 * @Description 请求构建器
 */
public class RequestBuilder {

    /**
     * Defaults: network only, no cache time, GET, and no header, body or files.
     */
    private CacheMode cachePolicy = CacheMode.NETWORK_ONLY;  //缓存策略
    private long cacheTime = 0; //缓存时间

    private Class<? extends BaseModel2> modelClass;   //返回json对应的model的Class

    private String url;
    private List<MultipartFile> files = null;   //多媒体的文件
    private QueryParam body = null; //post请求主体
    private List<QueryParam> queryParams = null;    //URL请求参数
    private HttpMethod method = HttpMethod.GET;
    private RequestHeader header = null; //请求报头

    /**
     * 创建一条请求信息
     * @return 创建成功的请求信息，之后可以随意修改参数，并且不影响上一个创建出来的请求信息
     */
    public Request build() {

        Request request = new Request();
        request.cachePolicy = this.cachePolicy;
        request.cacheTime = this.cacheTime;
        request.modelClass = this.modelClass;
        request.method = this.method;
        request.body = this.body;
        request.header = this.header;
        // A fresh Request always has null files, so each built request gets its own list. Later
        // builder changes therefore don't touch earlier lists, but the body and header objects are
        // shared.
        if (request.files == null) {
            request.files = new LinkedList<>();
        }
        if (this.files != null) {
            request.files.clear();
            request.files.addAll(this.files);
        }
        if (this.queryParams != null) {
            // appendQueryParameter encodes each pair in list order; a base of /list with page=2
            // gives /list?page=2. A null url makes Uri.parse throw.
            Uri.Builder bf = Uri.parse(url).buildUpon();
            for (QueryParam qp : this.queryParams) {
                bf.appendQueryParameter(qp.name, qp.value);
            }
            request.url = bf.build().toString();
        }else {
            request.url = url;
        }

        return request;
    }

    public RequestBuilder setHeader(RequestHeader header) {
        this.header = header;
        return this;
    }

    /**
     * 在URL请求参数中加入一个参数，如果参数存在则替换值
     *
     * @param qp 需要加入的参数
     * @return 当前请求配置对象
     */
    public RequestBuilder addQueryParam(QueryParam qp) {

        if (queryParams == null) {
            queryParams = new LinkedList<>();
        }

        // Names match exactly: adding page=1 and then page=2 leaves one entry, page=2. The new
        // value is written into the earlier QueryParam object.
        for (QueryParam q : queryParams) {
            if (q.name.equals(qp.name)) {
                q.value = qp.value;
                return this;
            }
        }

        queryParams.add(qp);

        return this;
    }

    /**
     * 为请求配置数据返回的model映射类
     * @param cls  映射类
     * @return 当前请求配置对象
     */
    public RequestBuilder setModelClass(Class<? extends BaseModel2> cls) {

        this.modelClass = cls;
        return this;
    }

    /**
     * 配置请求基础路径
     * @param baseUrl 基础路径
     * @return 当前请求配置对象
     */
    public RequestBuilder setUrl(String baseUrl) {

        // Query parameters are appended to this at build time, so it must not already carry them.
        this.url = baseUrl;
        return this;
    }
}
