/*
 * Holds one name and value pair, used as a URL query parameter or as a post body, with the value
 * always kept as a string.
 */
package com.jallevo.lscframe.request;

import android.support.annotation.NonNull;

import com.squareup.okhttp.MediaType;

/**
 * @Description 请求参数，也用作post请求主体
 */

public class QueryParam {

    /**
     * Package-private, so RequestBuilder can read it and overwrite the value.
     */
    String name;    //请求参数名
    String value;   //值
    private MediaType mediaType;

    public QueryParam(@NonNull String name, int value) {

        this.name = name;
        // An int becomes its decimal text; 42 is stored as "42".
        this.value = "" + value;
    }

    public QueryParam(@NonNull String name, String value) {

        this.name = name;
        // A null value is stored as an empty string, so later reads never see null.
        this.value = (value == null) ? "" : value;
    }

    public String getValue() {

        return value;
    }

    public MediaType getMediaType() {
        return mediaType;
    }
}
