/*
 * Builds the Taoshu Request objects: a settings lookup, paged lists, saves, a type list and a
 * status update. Each method uses its own RequestBuilder. The two list requests share one endpoint
 * and page with pageIndex and rows fixed at 10, and the by-account one adds account first. The two
 * saves likewise share an endpoint. BaseModel is paired with the saves, the status update and the
 * settings lookup.
 */
package com.jallevo.zhbc.api;

import com.jallevo.lscframe.request.QueryParam;
import com.jallevo.lscframe.request.Request;
import com.jallevo.lscframe.request.RequestBuilder;
import com.jallevo.zhbc.model.BaseModel;
import com.jallevo.zhbc.model.BasicInfoModel;
import com.jallevo.zhbc.model.OldBookListModel;

public class OldBookApi {
    /**
     * The key TAOSHUFANG_INFO is fixed, so every call asks for the same setting.
     */
    public static Request getTaoshuKeyInfo() {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/sys/getvaluebykey.do");
        builder.setModelClass(BaseModel.class);
        builder.addQueryParam(new QueryParam("key", "TAOSHUFANG_INFO"));
        return builder.build();
    }

    /**
     * Sends no account, which is the only difference from getTaoshuListByAccount.
     */
    public static Request getTaoshuList(final int page) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/taoshu/gettaoshulist.do");
        builder.setModelClass(OldBookListModel.class);
        builder.addQueryParam(new QueryParam("pageIndex", page));
        builder.addQueryParam(new QueryParam("rows", 10));
        return builder.build();
    }

    /**
     * Same save endpoint as saveTaoshuWithId, but without "taoshuid".
     */
    public static Request saveTaoshu(final String account) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/taoshu/savetaoshu.do");
        builder.setModelClass(BaseModel.class);
        builder.addQueryParam(new QueryParam("account", account));
        return builder.build();
    }

    /**
     * account is added before the paging parameters. For example, ("u1", 3) gives account=u1,
     * pageIndex=3, rows=10.
     */
    public static Request getTaoshuListByAccount(final String account, final int page) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/taoshu/gettaoshulist.do");
        builder.setModelClass(OldBookListModel.class);
        builder.addQueryParam(new QueryParam("account", account));
        builder.addQueryParam(new QueryParam("pageIndex", page));
        builder.addQueryParam(new QueryParam("rows", 10));
        return builder.build();
    }

    /**
     * taoshuId goes out under taoshuid, after account.
     */
    public static Request saveTaoshuWithId(final String account, final String taoshuId) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/taoshu/savetaoshu.do");
        builder.setModelClass(BaseModel.class);
        builder.addQueryParam(new QueryParam("account", account));
        builder.addQueryParam(new QueryParam("taoshuid", taoshuId));
        return builder.build();
    }

    /**
     * Has no parameters, and the types are paired with BasicInfoModel, unlike the other reads
     * here.
     */
    public static Request getTaoshuTypes() {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/taoshu/gettaoshutype.do");
        builder.setModelClass(BasicInfoModel.class);
        return builder.build();
    }

    /**
     * ids is sent as one string, without splitting or checks here.
     */
    public static Request updateTaoshuStatus(final String ids) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/taoshu/updateinfostatus.do");
        builder.setModelClass(BaseModel.class);
        builder.addQueryParam(new QueryParam("ids", ids));
        return builder.build();
    }
}
