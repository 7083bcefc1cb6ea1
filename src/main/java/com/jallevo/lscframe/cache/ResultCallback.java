/*
 * Receives a request's result on the handler thread. json is null when no data was found.
 */
package com.jallevo.lscframe.cache;

public interface ResultCallback {

    void onResult(int requestCode, String json);
}
