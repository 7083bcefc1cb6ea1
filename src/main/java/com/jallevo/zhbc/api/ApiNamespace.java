/*
 * Holds the server host and the path segments that the request factories join into endpoint URLs.
 * Each path ends in a slash, so endpoint names are appended directly.
 */
package com.jallevo.zhbc.api;

public final class ApiNamespace {

  /**
   * These constants are package-private, so only this package can read them.
   */
  static final String API_HOST = "http://www.bookshop.example";
  static final String API_PATH_PREFIX = "/store/app/";
  static final String API_PATH_ADSPACE = API_PATH_PREFIX + "adspace/";
  static final String API_PATH_BOOK = API_PATH_PREFIX + "book/";
  static final String API_PATH_SYS = API_PATH_PREFIX + "sys/";
  static final String API_PATH_MEMBER = API_PATH_PREFIX + "member/";
  static final String API_PATH_SPECIAL = API_PATH_PREFIX + "special/";
  static final String API_PATH_NEWS = API_PATH_PREFIX + "news/";
  static final String API_PATH_DOWNLOAD = API_PATH_PREFIX + "download/";
  static final String API_PATH_FEEDBACK = API_PATH_PREFIX + "feedback/";

}
