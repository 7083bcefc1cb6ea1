/*
 * Builds Request objects for reading and saving comments on books and periodical content. Each
 * method uses a fresh RequestBuilder, so no state carries between calls. Read requests are paired
 * with CommentListModel and save requests with BaseModel. Both book comment readers go through one
 * private helper that differs only in the type code it sends.
 */
package com.jallevo.zhbc.api;

import com.jallevo.lscframe.request.QueryParam;
import com.jallevo.lscframe.request.Request;
import com.jallevo.lscframe.request.RequestBuilder;
import com.jallevo.zhbc.model.BaseModel;
import com.jallevo.zhbc.model.CommentListModel;

public class CommentApi {
    /**
     * Fetches by comment id alone, with no paging parameters.
     */
    public static Request getCommentById(final String commentId) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/comment/getcommentsbyid.do");
        builder.setModelClass(CommentListModel.class);
        builder.addQueryParam(new QueryParam("commentid", commentId));
        return builder.build();
    }

    /**
     * Passes type 0 to queryBookComments; getBookCommentsByType is the same call with type 1.
     */
    public static Request getBookComments(final String bookId, final int page) {
        return queryBookComments(bookId, page, 0);
    }

    /**
     * signvalue is sent as bookid, followed by index, rows and type. For example,
     * getBookCommentsByType("7", 2) gives bookid=7, index=2, rows=10, type=1.
     */
    private static Request queryBookComments(final String signvalue, final int page, final int type) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/comment/getcommentsbybookid.do");
        builder.setModelClass(CommentListModel.class);
        builder.addQueryParam(new QueryParam("bookid", signvalue));
        builder.addQueryParam(new QueryParam("index", page));
        builder.addQueryParam(new QueryParam("rows", 10));
        builder.addQueryParam(new QueryParam("type", type));
        return builder.build();
    }

    /**
     * user is sent as "account". Empty or null values are not rejected here.
     */
    public static Request savePeriodicalComment(final String id, final String content, final String user) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/comment/saveperiodical.do");
        builder.setModelClass(BaseModel.class);
        builder.addQueryParam(new QueryParam("periodicalcontentid", id));
        builder.addQueryParam(new QueryParam("content", content));
        builder.addQueryParam(new QueryParam("account", user));
        return builder.build();
    }

    /**
     * Sends only account; nothing identifying an image is added here.
     */
    public static Request saveImageComment(final String user) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/comment/saveshowimgcomment.do");
        builder.setModelClass(BaseModel.class);
        builder.addQueryParam(new QueryParam("account", user));
        return builder.build();
    }

    public static Request getBookCommentsByType(final String bookId, final int page) {
        return queryBookComments(bookId, page, 1);
    }

    /**
     * The parameter order is user, bookId, content, whereas savePeriodicalComment takes the id
     * first and the user last, so each caller must match its own signature.
     */
    public static Request saveBookComment(final String user, final String bookId, final String content) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/comment/savebookcomment.do");
        builder.setModelClass(BaseModel.class);
        builder.addQueryParam(new QueryParam("account", user));
        builder.addQueryParam(new QueryParam("bookid", bookId));
        builder.addQueryParam(new QueryParam("content", content));
        return builder.build();
    }

    /**
     * Pages with index and rows like the book comment readers, but sends no type.
     */
    public static Request getPeriodicalComments(final String periodicalContentId, final int index) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/comment/getcommentsbyperiodicalcontentid.do");
        builder.setModelClass(CommentListModel.class);
        builder.addQueryParam(new QueryParam("periodicalcontentid", periodicalContentId));
        builder.addQueryParam(new QueryParam("index", index));
        builder.addQueryParam(new QueryParam("rows", 10));
        return builder.build();
    }
}
