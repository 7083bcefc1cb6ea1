/*
 * Builds mobile page addresses by appending the given id to a fixed URL; the ids are not
 * URL-encoded, and a null id becomes the text null.
 */
package com.jallevo.zhbc.api;

/**
 * 手机端的URL地址构建
 */
public class WapUrlBuilder {

    public static String getBookInfoUrl(String bookId) {
        return "http://www.publisher.example/zhsj/wap/book/bookinfo.html?bookid=" + bookId;
    }

    public static String getPeriodicalInfoUrl(String periodicalid) {
        return "http://www.publisher.example/zhsj/wap/peri/periinfo.html?periodicalid=" + periodicalid;
    }

    public static String getNewsInfoUrl(String newsId) {
        return "http://www.publisher.example/zhsj/wap/news/info.html?newsid=" + newsId;
    }

    public static String getBookReviewInfoUrl(String reviewId) {
        // Review pages take the id under the plain parameter name id.
        return "http://www.publisher.example/zhsj/wap/report/bookreviewinfo.html?id=" + reviewId;
    }
}
