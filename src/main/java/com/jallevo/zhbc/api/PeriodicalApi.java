/*
 * Static factories for periodical requests. Each one sets an endpoint, a response model class and
 * its identifying query parameters, then returns the built Request for the caller to run. Requests
 * are keyed by periodicalid for a periodical, periodicalcontentid for one issue and
 * periodicalcatalogid for a column. The two search wrappers share a private builder and differ
 * only in the type value they send.
 */
package com.jallevo.zhbc.api;

import com.jallevo.lscframe.request.QueryParam;
import com.jallevo.lscframe.request.Request;
import com.jallevo.lscframe.request.RequestBuilder;
import com.jallevo.zhbc.model.IssueContentInfoModel;
import com.jallevo.zhbc.model.IssueContentListModel;
import com.jallevo.zhbc.model.IssueContentSearchListModel;
import com.jallevo.zhbc.model.IssueInfoModel;
import com.jallevo.zhbc.model.NewsListModel;
import com.jallevo.zhbc.model.PeriodicalInfoListModel;
import com.jallevo.zhbc.model.PeriodicalListModel;

/**
 * 期刊相关API
 */
public class PeriodicalApi {

    /**
     * 构建获取期刊列表请求
     */
    public static Request getPeriodicalList() {
        RequestBuilder builder = new RequestBuilder();

        // Takes no parameters; the whole list comes from one fixed endpoint.
        builder.setUrl("http://www.publisher.example/zhsj/app/periodical/perimainlist.do");
        builder.setModelClass(PeriodicalListModel.class);

        return builder.build();
    }

    /**
     * 构建获取期刊详细列表请求
     * @param periodicalid 期刊id
     */
    public static Request getPeriodicalMoreInfo(String periodicalid) {
        RequestBuilder builder = new RequestBuilder();

        builder.setUrl("http://www.publisher.example/zhsj/app/periodical/perimainmoreinfo.do");
        builder.setModelClass(PeriodicalInfoListModel.class);
        // Without a year parameter; getPeriodicalYearInfo hits the same endpoint and adds year.
        builder.addQueryParam(new QueryParam("periodicalid", periodicalid));

        return builder.build();
    }

    /**
     * 构建按年份获取期刊详细列表请求
     * @param periodicalid 期刊id
     * @param year 年份
     */
    public static Request getPeriodicalYearInfo(String periodicalid, String year) {
        RequestBuilder builder = new RequestBuilder();

        // Same endpoint and model as getPeriodicalMoreInfo; adding year is the only difference,
        // and the year is sent as a string, exactly as given.
        builder.setUrl("http://www.publisher.example/zhsj/app/periodical/perimainmoreinfo.do");
        builder.setModelClass(PeriodicalInfoListModel.class);
        builder.addQueryParam(new QueryParam("periodicalid", periodicalid));
        builder.addQueryParam(new QueryParam("year", year));

        return builder.build();
    }

    /**
     * 构建期刊全文搜索请求
     * @param periodicalcontentid 期刊内容id
     * @param keyword 关键字
     * @param type 搜索类型，<code>some</code> 或 <code>all</code>
     */
    private static Request searchIssueContent(String periodicalcontentid, String keyword, String type) {
        RequestBuilder builder = new RequestBuilder();

        builder.setUrl("http://www.publisher.example/zhsj/app/periodical/periserach.do");
        builder.setModelClass(IssueContentSearchListModel.class);
        builder.addQueryParam(new QueryParam("periodicalcontentid", periodicalcontentid));
        builder.addQueryParam(new QueryParam("keyword", keyword));
        // type is either some or all, supplied by searchSomeIssueContent or searchAllIssueContent;
        // keyword is passed through as given.
        builder.addQueryParam(new QueryParam("type", type));

        return builder.build();
    }

    /**
     * 构建获取期刊某期信息请求
     * @param periodicalcontentid 期刊内容id
     */
    public static Request getIssueInfo(String periodicalcontentid) {
        RequestBuilder builder = new RequestBuilder();

        builder.setUrl("http://www.publisher.example/zhsj/app/periodical/periinfo.do");
        builder.setModelClass(IssueInfoModel.class);
        // One issue is identified by periodicalcontentid, the same key the column list and search
        // requests take.
        builder.addQueryParam(new QueryParam("periodicalcontentid", periodicalcontentid));

        return builder.build();
    }

    /**
     * 构建全文搜索请求，类型为<code>some</code>
     * @param periodicalcontentid 期刊内容id
     * @param keyword 关键字
     */
    public static Request searchSomeIssueContent(String periodicalcontentid, String keyword) {
        // Fixes the search type to some.
        return searchIssueContent(periodicalcontentid, keyword, "some");
    }

    /**
     * 构建获取某期专栏列表请求
     * @param periodicalcontentid 期刊内容id
     */
    public static Request getIssueColumnList(String periodicalcontentid) {
        RequestBuilder builder = new RequestBuilder();

        builder.setUrl("http://www.publisher.example/zhsj/app/periodical/pericolumn.do");
        // The column list pairs with IssueContentListModel, while a single column's text pairs
        // with IssueContentInfoModel.
        builder.setModelClass(IssueContentListModel.class);
        builder.addQueryParam(new QueryParam("periodicalcontentid", periodicalcontentid));

        return builder.build();
    }

    /**
     * 构建全文搜索请求，类型为<code>all</code>
     * @param periodicalcontentid 期刊内容id
     * @param keyword 关键字
     */
    public static Request searchAllIssueContent(String periodicalcontentid, String keyword) {
        // Fixes the search type to all.
        return searchIssueContent(periodicalcontentid, keyword, "all");
    }

    /**
     * 构建获取专栏全文请求
     * @param periodicalcatalogid 专栏id
     */
    public static Request getIssueColumnText(String periodicalcatalogid) {
        RequestBuilder builder = new RequestBuilder();

        builder.setUrl("http://www.publisher.example/zhsj/app/periodical/pericolumntext.do");
        builder.setModelClass(IssueContentInfoModel.class);
        // Column text is keyed by periodicalcatalogid rather than by the issue id.
        builder.addQueryParam(new QueryParam("periodicalcatalogid", periodicalcatalogid));

        return builder.build();
    }

    /**
     * 构建获取期刊相关新闻请求
     * @param periodicalid 期刊id
     */
    public static Request getPeriodicalNews(String periodicalid) {
        RequestBuilder builder = new RequestBuilder();

        builder.setUrl("http://www.publisher.example/zhsj/app/periodical/perinews.do");
        builder.setModelClass(NewsListModel.class);
        // News is keyed by periodicalid, so it covers the whole periodical rather than one issue.
        builder.addQueryParam(new QueryParam("periodicalid", periodicalid));

        return builder.build();
    }
}
