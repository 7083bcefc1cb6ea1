// Stand-in for the Weibo SDK's WeiboException: a failed sign-in or share.
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
}
