/*
 * Static factories for the app's utility and profile calls: version check, key-based system
 * values, ISBN scan, feedback, the news pages and the member option lists. Each builds a fresh
 * RequestBuilder and sets a URL made from ApiNamespace constants plus an endpoint name. It then
 * names the model class for the reply, adds any query parameters and returns build(). No state
 * survives between calls.
 */
package com.jallevo.zhbc.api;

import com.jallevo.lscframe.request.QueryParam;
import com.jallevo.lscframe.request.Request;
import com.jallevo.lscframe.request.RequestBuilder;
import com.jallevo.zhbc.model.BaseModel;
import com.jallevo.zhbc.model.BasicInfoModel;
import com.jallevo.zhbc.model.BookListModel;
import com.jallevo.zhbc.model.DownloadModel;
import com.jallevo.zhbc.model.NewsListModel;

public class AppRequests {

  /**
   * No parameters are sent, and the reply is read into DownloadModel.
   */
  public static Request newVersionRequest(){
    RequestBuilder requestBuilder = new RequestBuilder();
    requestBuilder.setUrl(ApiNamespace.API_HOST + ApiNamespace.API_PATH_DOWNLOAD + "getnewversion.do");
    requestBuilder.setModelClass(DownloadModel.class);
    return requestBuilder.build();
  }

  /**
   * Shares getvaluebykey.do with helpPageRequest and AdRequests.salesRankDateRequest. Only the key
   * differs, here USER_AGREEMENT, and the reply is a plain BaseModel.
   */
  public static Request userAgreementRequest() {
    RequestBuilder requestBuilder = new RequestBuilder();
    requestBuilder.setUrl(ApiNamespace.API_HOST + ApiNamespace.API_PATH_SYS + "getvaluebykey.do");
    requestBuilder.setModelClass(BaseModel.class);
    requestBuilder.addQueryParam(new QueryParam("key", "USER_AGREEMENT"));
    return requestBuilder.build();
  }

  /**
   * isbnId goes out unchanged as the isbn parameter, with no format check here. The reply uses
   * BookListModel, like the ranking requests.
   */
  public static Request scanBookRequest(String isbnId){
    RequestBuilder requestBuilder = new RequestBuilder();
    requestBuilder.setUrl(ApiNamespace.API_HOST + ApiNamespace.API_PATH_BOOK + "scanbook.do");
    requestBuilder.setModelClass(BookListModel.class);
    requestBuilder.addQueryParam(new QueryParam("isbn", isbnId));
    return requestBuilder.build();
  }

  /**
   * The four arguments map one to one onto the account, phone, email and info parameters, in that
   * order. None is checked or defaulted here, so any validation rests with the caller.
   */
  public static Request addFeedbackRequest(String account,String phone,String email,String info){
    RequestBuilder requestBuilder = new RequestBuilder();
    requestBuilder.setUrl(ApiNamespace.API_HOST + ApiNamespace.API_PATH_FEEDBACK + "addfeedback.do");
    requestBuilder.setModelClass(BaseModel.class);
    requestBuilder.addQueryParam(new QueryParam("account", account));
    requestBuilder.addQueryParam(new QueryParam("phone", phone));
    requestBuilder.addQueryParam(new QueryParam("email", email));
    requestBuilder.addQueryParam(new QueryParam("info", info));
    return requestBuilder.build();
  }

  public static Request copyrightRequest(){
    RequestBuilder requestBuilder = new RequestBuilder();
    requestBuilder.setUrl(ApiNamespace.API_HOST + ApiNamespace.API_PATH_NEWS + "copyright.do");
    requestBuilder.setModelClass(NewsListModel.class);
    return requestBuilder.build();
  }

  public static Request aboutUsRequest(){
    RequestBuilder requestBuilder = new RequestBuilder();
    requestBuilder.setUrl(ApiNamespace.API_HOST + ApiNamespace.API_PATH_NEWS + "aboutour.do");
    requestBuilder.setModelClass(NewsListModel.class);
    return requestBuilder.build();
  }

  /**
   * Uses the HELPPAGE_URL key of the shared getvaluebykey.do lookup, and the value comes back in a
   * BaseModel.
   */
  public static Request helpPageRequest(){
    RequestBuilder requestBuilder = new RequestBuilder();
    requestBuilder.setUrl(ApiNamespace.API_HOST + ApiNamespace.API_PATH_SYS + "getvaluebykey.do");
    requestBuilder.setModelClass(BaseModel.class);
    requestBuilder.addQueryParam(new QueryParam("key", "HELPPAGE_URL"));
    return requestBuilder.build();
  }

  /**
   * This and the member option-list factories below take no parameters and read into
   * BasicInfoModel. One model class therefore serves the province, sex, occupation, age group,
   * income, network address and equipment lists.
   */
  public static Request provinceListRequest(){
    RequestBuilder requestBuilder = new RequestBuilder();
    requestBuilder.setUrl(ApiNamespace.API_HOST + ApiNamespace.API_PATH_MEMBER + "getprovincelist.do");
    requestBuilder.setModelClass(BasicInfoModel.class);
    return requestBuilder.build();
  }

  public static Request sexListRequest(){
    RequestBuilder requestBuilder = new RequestBuilder();
    requestBuilder.setUrl(ApiNamespace.API_HOST + ApiNamespace.API_PATH_MEMBER + "getsexlist.do");
    requestBuilder.setModelClass(BasicInfoModel.class);
    return requestBuilder.build();
  }

  public static Request occupationListRequest(){
    RequestBuilder requestBuilder = new RequestBuilder();
    requestBuilder.setUrl(ApiNamespace.API_HOST + ApiNamespace.API_PATH_MEMBER + "getoccupationlist.do");
    requestBuilder.setModelClass(BasicInfoModel.class);
    return requestBuilder.build();
  }

  public static Request ageGroupListRequest(){
    RequestBuilder requestBuilder = new RequestBuilder();
    requestBuilder.setUrl(ApiNamespace.API_HOST + ApiNamespace.API_PATH_MEMBER + "getagegrouplist.do");
    requestBuilder.setModelClass(BasicInfoModel.class);
    return requestBuilder.build();
  }

  public static Request incomeListRequest(){
    RequestBuilder requestBuilder = new RequestBuilder();
    requestBuilder.setUrl(ApiNamespace.API_HOST + ApiNamespace.API_PATH_MEMBER + "getincomelist.do");
    requestBuilder.setModelClass(BasicInfoModel.class);
    return requestBuilder.build();
  }

  /**
   * Unlike its neighbours, this list is served from the book path, though it uses the same
   * BasicInfoModel.
   */
  public static Request bindingRequest(){
    RequestBuilder requestBuilder = new RequestBuilder();
    requestBuilder.setUrl(ApiNamespace.API_HOST + ApiNamespace.API_PATH_BOOK + "getbinding.do");
    requestBuilder.setModelClass(BasicInfoModel.class);
    return requestBuilder.build();
  }

  public static Request netAddressListRequest(){
    RequestBuilder requestBuilder = new RequestBuilder();
    requestBuilder.setUrl(ApiNamespace.API_HOST + ApiNamespace.API_PATH_MEMBER + "getnetaddresslist.do");
    requestBuilder.setModelClass(BasicInfoModel.class);
    return requestBuilder.build();
  }

  /**
   * The endpoint name is getnetequlist.do exactly as written, unlike the spelled-out names of the
   * other list endpoints.
   */
  public static Request netEquipmentListRequest(){
    RequestBuilder requestBuilder = new RequestBuilder();
    requestBuilder.setUrl(ApiNamespace.API_HOST + ApiNamespace.API_PATH_MEMBER + "getnetequlist.do");
    requestBuilder.setModelClass(BasicInfoModel.class);
    return requestBuilder.build();
  }

}
