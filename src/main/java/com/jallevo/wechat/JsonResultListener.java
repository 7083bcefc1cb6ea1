/*
 * Receives the parsed reply of a JsonFetcher request, or null on failure.
 */
package com.jallevo.wechat;

import org.json.JSONObject;

interface JsonResultListener {

    void onResult(JSONObject json);
}
