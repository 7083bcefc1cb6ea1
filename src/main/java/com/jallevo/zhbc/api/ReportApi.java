/*
 * Builds Request objects for reports, each from its own RequestBuilder. Reads of the index, the
 * list, a book's reports and a single report are all paired with BookReviewListModel. The books in
 * a report are paired with NewBookListModel, and the praise action with BaseModel. Only
 * getReportList pages, using page and rows of 10.
 */
package com.jallevo.zhbc.api;

import com.jallevo.lscframe.request.QueryParam;
import com.jallevo.lscframe.request.Request;
import com.jallevo.lscframe.request.RequestBuilder;
import com.jallevo.zhbc.model.BaseModel;
import com.jallevo.zhbc.model.BookReviewListModel;
import com.jallevo.zhbc.model.NewBookListModel;

public class ReportApi {
    /**
     * Takes no input, so every call builds the same request.
     */
    public static Request getReportIndex() {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/report/indexreport.do");
        builder.setModelClass(BookReviewListModel.class);
        return builder.build();
    }

    public static Request getReportList(final int page) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/report/reportlist.do");
        builder.setModelClass(BookReviewListModel.class);
        builder.addQueryParam(new QueryParam("page", page));
        builder.addQueryParam(new QueryParam("rows", 10));
        return builder.build();
    }

    /**
     * Sends only bookid, with no page or rows.
     */
    public static Request getBookReports(final String bookId) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/report/bookreportlist.do");
        builder.setModelClass(BookReviewListModel.class);
        builder.addQueryParam(new QueryParam("bookid", bookId));
        return builder.build();
    }

    /**
     * A single report is still paired with the list model class; reportId goes out as reportid.
     */
    public static Request getReportInfo(final String reportId) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/report/reportinfo.do");
        builder.setModelClass(BookReviewListModel.class);
        builder.addQueryParam(new QueryParam("reportid", reportId));
        return builder.build();
    }

    /**
     * Uses the same reportid key as getReportInfo, but a different endpoint and NewBookListModel.
     */
    public static Request getReportBooks(final String reportId) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/report/reportbook.do");
        builder.setModelClass(NewBookListModel.class);
        builder.addQueryParam(new QueryParam("reportid", reportId));
        return builder.build();
    }

    /**
     * Carries only reportid and pairs with BaseModel, the same class the comment save requests
     * use.
     */
    public static Request praiseReport(final String reportId) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/report/reportpraise.do");
        builder.setModelClass(BaseModel.class);
        builder.addQueryParam(new QueryParam("reportid", reportId));
        return builder.build();
    }
}
