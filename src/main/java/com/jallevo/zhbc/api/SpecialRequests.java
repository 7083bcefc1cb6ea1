/*
 * Builds framework Requests for the special endpoints. Each takes one caller-supplied id as its
 * only query parameter and names a different model class for the reply: channelid with BoModel,
 * specialid with BoInfoModel, and schannelid with BoChanInfoModel.
 */
package com.jallevo.zhbc.api;

import com.jallevo.lscframe.request.QueryParam;
import com.jallevo.lscframe.request.Request;
import com.jallevo.lscframe.request.RequestBuilder;
import com.jallevo.zhbc.model.BoChanInfoModel;
import com.jallevo.zhbc.model.BoInfoModel;
import com.jallevo.zhbc.model.BoModel;

public class SpecialRequests {

  /**
   * The id is passed unchanged as a String to bhsx.do under /store/app/special/.
   */
  public static Request channelRequest(String channelId){
    RequestBuilder requestBuilder = new RequestBuilder();
    requestBuilder.setUrl(ApiNamespace.API_HOST + ApiNamespace.API_PATH_SPECIAL + "bhsx.do");
    requestBuilder.setModelClass(BoModel.class);
    requestBuilder.addQueryParam(new QueryParam("channelid", channelId));
    return requestBuilder.build();
  }

  public static Request specialInfoRequest(String specialId){
    RequestBuilder requestBuilder = new RequestBuilder();
    requestBuilder.setUrl(ApiNamespace.API_HOST + ApiNamespace.API_PATH_SPECIAL + "specialinfo.do");
    requestBuilder.setModelClass(BoInfoModel.class);
    requestBuilder.addQueryParam(new QueryParam("specialid", specialId));
    return requestBuilder.build();
  }

  /**
   * The parameter key here is schannelid, which is distinct from the channelid used by
   * channelRequest.
   */
  public static Request specialChannelRequest(String schannelId){
    RequestBuilder requestBuilder = new RequestBuilder();
    requestBuilder.setUrl(ApiNamespace.API_HOST + ApiNamespace.API_PATH_SPECIAL + "specialchannelinfo.do");
    requestBuilder.setModelClass(BoChanInfoModel.class);
    requestBuilder.addQueryParam(new QueryParam("schannelid", schannelId));
    return requestBuilder.build();
  }



}
