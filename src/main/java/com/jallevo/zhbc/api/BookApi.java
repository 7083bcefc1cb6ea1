/*
 * Builds book-related Request objects and returns them unsent. Each public method makes its own
 * RequestBuilder, sets an endpoint, passes setModelClass the class paired with it, adds query
 * parameters and returns build(), so calls share no state and need no order. Paged lists fix rows
 * at 10 and pass index through unchanged. Buy and read links share a private helper, and
 * getBookImageUrl alone returns a plain string.
 */
package com.jallevo.zhbc.api;

import com.jallevo.lscframe.request.QueryParam;
import com.jallevo.lscframe.request.Request;
import com.jallevo.lscframe.request.RequestBuilder;
import com.jallevo.zhbc.model.BookListModel;
import com.jallevo.zhbc.model.BookListQueryModel;
import com.jallevo.zhbc.model.BuyBookModel;
import com.jallevo.zhbc.model.CategoryListModel;
import com.jallevo.zhbc.model.NewBookListModel;

public class BookApi {
    /**
     * Has no parameters, so each call builds an equivalent request.
     */
    public static Request getCategories() {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/book/bookcategory.do");
        builder.setModelClass(CategoryListModel.class);
        return builder.build();
    }

    /**
     * All fourteen parameters are added on every call, whatever their values. This means book must
     * not be null: the first getter would then throw NullPointerException before build() is
     * reached.
     */
    public static Request getBookListByQuery(final int index,final BookListQueryModel book) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/book/booklist.do");
        builder.setModelClass(BookListModel.class);
        builder.addQueryParam(new QueryParam("index", index));
        builder.addQueryParam(new QueryParam("rows", 10));
        builder.addQueryParam(new QueryParam("isFocus", book.isFocus()));
        builder.addQueryParam(new QueryParam("crImp", book.isCrImp()));
        builder.addQueryParam(new QueryParam("crOut", book.isCrOut()));
        builder.addQueryParam(new QueryParam("isReprint", book.isReprint()));
        builder.addQueryParam(new QueryParam("author", book.getAuthor()));
        builder.addQueryParam(new QueryParam("binding", book.getBinding()));
        builder.addQueryParam(new QueryParam("seriesname", book.getSeriesName()));
        builder.addQueryParam(new QueryParam("beginDate", book.getBeginDate()));
        builder.addQueryParam(new QueryParam("endDate", book.getEndDate()));
        builder.addQueryParam(new QueryParam("categoryid", book.getCategoryId()));
        builder.addQueryParam(new QueryParam("conds", book.getConds()));
        builder.addQueryParam(new QueryParam("ordertype", book.getOrderType()));
        return builder.build();
    }

    /**
     * Uses the same endpoint and model class as getBookListByQuery but sends only four parameters,
     * with isFocus fixed at 1 rather than read from a query model.
     */
    public static Request getBookListByCategory(final int index, final String id) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/book/booklist.do");
        builder.setModelClass(BookListModel.class);
        builder.addQueryParam(new QueryParam("index", index));
        builder.addQueryParam(new QueryParam("rows", 10));
        builder.addQueryParam(new QueryParam("isFocus", 1));
        builder.addQueryParam(new QueryParam("categoryid", id));
        return builder.build();
    }

    /**
     * getBuyUrl passes type 1 and getReadUrl passes type 2, so getReadUrl("42") yields bookid=42,
     * type=2. Because this method is private, callers only reach those two codes.
     */
    private static Request getBuyBookUrl(final String id, final int type) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/book/bookbuyurl.do");
        builder.setModelClass(BuyBookModel.class);
        builder.addQueryParam(new QueryParam("bookid", id));
        builder.addQueryParam(new QueryParam("type", type));
        return builder.build();
    }

    /**
     * isBookInfo goes out under the key ispicture, and the reply is paired with BookListModel,
     * like the list endpoints.
     */
    public static Request getBookInfo(final String id, final String isBookInfo) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/book/bookinfo.do");
        builder.setModelClass(BookListModel.class);
        builder.addQueryParam(new QueryParam("bookid", id));
        builder.addQueryParam(new QueryParam("ispicture", isBookInfo));
        return builder.build();
    }

    /**
     * Appends imageStr to the image folder path with no escaping; a null imageStr ends the result
     * with the text null.
     */
    public static String getBookImageUrl(final String imageStr) {
        return "http://publisher.example/shop/fgres/images/" + imageStr;
    }
    
    public static Request getAdSpaceList() {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/adspace/adspacelist.do");
        builder.setModelClass(BookListModel.class);
        // Both parameters are constants, so every call builds the same request.
        builder.addQueryParam(new QueryParam("signvalue", "AD_weekly"));
        builder.addQueryParam(new QueryParam("count", 10));
        return builder.build();
    }

    /**
     * Pages through a list tied to one book: index picks the page, rows stays at 10 and bookId
     * goes out as bookid.
     */
    public static Request getHotFocusBooks(final int index, final String bookId) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/book/hotfocuslistbypage.do");
        builder.setModelClass(NewBookListModel.class);
        builder.addQueryParam(new QueryParam("index", index));
        builder.addQueryParam(new QueryParam("rows", 10));
        builder.addQueryParam(new QueryParam("bookid", bookId));
        return builder.build();
    }

    /**
     * scope goes out as datescope with no check here.
     */
    public static Request getNewBooks(final String scope) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/book/newbooklist.do");
        builder.setModelClass(NewBookListModel.class);
        builder.addQueryParam(new QueryParam("datescope", scope));
        return builder.build();
    }

    public static Request getBuyUrl(final String bookId) {
        return getBuyBookUrl(bookId, 1);
    }

    public static Request getReadUrl(final String bookId) {
        return getBuyBookUrl(bookId, 2);
    }

    /**
     * Sends only the keyword, with no index or rows, unlike the list requests.
     */
    public static Request searchBooks(final String search) {
        final RequestBuilder builder = new RequestBuilder();
        builder.setUrl("http://publisher.example/shop/app/book/searchinput.do");
        builder.setModelClass(BookListModel.class);
        builder.addQueryParam(new QueryParam("keyword", search));
        return builder.build();
    }

}
