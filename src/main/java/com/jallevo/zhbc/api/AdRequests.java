/*
 * Static factories that each build one framework Request for the advertising and sales-ranking
 * screens. Each one joins ApiNamespace's host and path constants with an endpoint name, names the
 * model class for the reply, and adds any query parameters before calling build(). No state is
 * kept between calls. Three factories share adspacelist.do and differ only in the signvalue slot,
 * the count and the model class.
 */
package com.jallevo.zhbc.api;

import com.jallevo.lscframe.request.QueryParam;
import com.jallevo.lscframe.request.Request;
import com.jallevo.lscframe.request.RequestBuilder;
import com.jallevo.zhbc.model.AdListModel;
import com.jallevo.zhbc.model.BaseModel;
import com.jallevo.zhbc.model.BookListModel;
import com.jallevo.zhbc.model.SaleRankDateModel;

public class AdRequests {

  /**
   * The path after the host is /store/app/adspace/adspacelist.do. The AD_first slot is read into
   * BookListModel rather than AdListModel, and 10 entries are asked for.
   */
  public static Request firstAdRequest() {
    RequestBuilder requestBuilder = new RequestBuilder();
    requestBuilder.setUrl(ApiNamespace.API_HOST + ApiNamespace.API_PATH_ADSPACE + "adspacelist.do");
    requestBuilder.setModelClass(BookListModel.class);
    requestBuilder.addQueryParam(new QueryParam("signvalue", "AD_first"));
    requestBuilder.addQueryParam(new QueryParam("count", 10));
    return requestBuilder.build();
  }

  /**
   * signValue goes out unchanged as the signvalue parameter, on /store/app/book/salesranking.do,
   * with the same count of 10 as firstAdRequest.
   */
  public static Request salesRankingRequest(String signValue) {
    RequestBuilder requestBuilder = new RequestBuilder();
    requestBuilder.setUrl(ApiNamespace.API_HOST + ApiNamespace.API_PATH_BOOK + "salesranking.do");
    requestBuilder.setModelClass(BookListModel.class);
    requestBuilder.addQueryParam(new QueryParam("signvalue", signValue));
    requestBuilder.addQueryParam(new QueryParam("count", 10));
    return requestBuilder.build();
  }

  /**
   * Reads one system value through the generic getvaluebykey.do lookup, chosen by the
   * SALESRANKDATE key. AppRequests uses the same endpoint with other keys.
   */
  public static Request salesRankDateRequest() {
    RequestBuilder requestBuilder = new RequestBuilder();
    requestBuilder.setUrl(ApiNamespace.API_HOST + ApiNamespace.API_PATH_SYS + "getvaluebykey.do");
    requestBuilder.setModelClass(SaleRankDateModel.class);
    requestBuilder.addQueryParam(new QueryParam("key", "SALESRANKDATE"));
    return requestBuilder.build();
  }


  /**
   * Same endpoint as firstAdRequest, but for the AD_apphome slot with 6 entries, parsed as
   * AdListModel.
   */
  public static Request homeAdRequest() {
    RequestBuilder requestBuilder = new RequestBuilder();
    requestBuilder.setUrl(ApiNamespace.API_HOST + ApiNamespace.API_PATH_ADSPACE + "adspacelist.do");
    requestBuilder.setModelClass(AdListModel.class);
    requestBuilder.addQueryParam(new QueryParam("signvalue", "AD_apphome"));
    requestBuilder.addQueryParam(new QueryParam("count", 6));
    return requestBuilder.build();
  }

  /**
   * Launch slot App_start, asking for a single entry.
   */
  public static Request startAdRequest(){
    RequestBuilder requestBuilder = new RequestBuilder();
    requestBuilder.setUrl(ApiNamespace.API_HOST + ApiNamespace.API_PATH_ADSPACE + "adspacelist.do");
    requestBuilder.setModelClass(AdListModel.class);
    requestBuilder.addQueryParam(new QueryParam("signvalue", "App_start"));
    requestBuilder.addQueryParam(new QueryParam("count", 1));
    return requestBuilder.build();
  }

  /**
   * Sends no parameters, and the reply is read into plain BaseModel.
   */
  public static Request adStayTimeRequest(){
    RequestBuilder requestBuilder = new RequestBuilder();
    requestBuilder.setUrl(ApiNamespace.API_HOST + ApiNamespace.API_PATH_SYS + "getadstaytime.do");
    requestBuilder.setModelClass(BaseModel.class);
    return requestBuilder.build();
  }


}
