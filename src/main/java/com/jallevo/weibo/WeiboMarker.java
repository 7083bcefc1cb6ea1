/*
 * Empty interface with no methods, used only as WeiboShareManager's listener field type.
 */
package com.jallevo.weibo;

public interface WeiboMarker {

}
