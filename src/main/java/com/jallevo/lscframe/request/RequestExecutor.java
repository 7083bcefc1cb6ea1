/*
 * Runs one built Request as a blocking HTTP call on a shared OkHttp client and returns the reply
 * body as a string. get and post set the same single optional header the same way. A status
 * outside the success range throws IOException. On success, each response header is passed to the
 * header's listener before the body is read. post picks a multipart form when files are present,
 * and otherwise a single body taken from the QueryParam.
 */
package com.jallevo.lscframe.request;

import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.jallevo.lscframe.log.LSCLog;

import java.io.IOException;

/**
 * @Description 请求执行器
 */

public final class RequestExecutor {

    /**
     * One client shared by every executor instance, so its connection pool is shared too.
     */
    private static OkHttpClient client = new OkHttpClient();

    public static OkHttpClient getClient() {

        return client;
    }

    public String get(Request request) throws IOException {
        com.squareup.okhttp.Request.Builder builder = new com.squareup.okhttp.Request.Builder();
        builder.url(request.getUrl());

        //添加报头
        if (request.getHeader() != null) {
            String name = request.getHeader().getName();
            String value = request.getHeader().getValue();
            // The header is sent only when both name and value are non-empty; otherwise it is
            // skipped with a log line.
            if (name != null && !name.isEmpty() && value != null && !value.isEmpty()) {
                builder.removeHeader(name);
                builder.header(name, value);
            } else {
                LSCLog.logVerbose("Set request header, but name or value is empty.");
            }
        }

        com.squareup.okhttp.Request httpRequest = builder.build();
        LSCLog.logVerbose("Execute " + httpRequest.toString());

        // execute blocks until the reply arrives, so on Android it must run off the main thread.
        Response response = client.newCall(httpRequest).execute();
        // On this throw, the listener is not called and the body is closed unread.
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }

        //将返回头传给回调
        if (request.getHeader() != null && request.getHeader().getListener() != null) {
            // Headers.get returns the last value for a name, so a repeated header reaches the
            // listener once, with that value.
            for (String name: response.headers().names()) {
                request.getHeader().getListener().onHeader(name, response.headers().get(name));
            }
        }

        LSCLog.logVerbose("Return " + response.toString());
        // string reads the whole body into memory and closes it.
        return response.body().string();
    }

    public String post(Request request) throws IOException {
        RequestBody body;
        // getFiles is never null for a built Request, since build always sets a list.
        if (request.getFiles().isEmpty())
            body = RequestBody.create(request.getBody().getMediaType(), request.getBody().getValue());
        else {
            MultipartBuilder multipartBuilder = new MultipartBuilder()
                    .type(MultipartBuilder.FORM);
            for (MultipartFile multipartFile : request.getFiles()) {
                // Each part's file name is the file's last path element, so a path ending in a.png
                // sends "a.png".
                multipartBuilder.addFormDataPart(multipartFile.getName(),
                        multipartFile.getFile().getName(),
                        RequestBody.create(multipartFile.getMediaType(), multipartFile.getFile()));
            }
            body = multipartBuilder.build();
        }
        // The body is fixed before the header is added, which matches the order in get.
        com.squareup.okhttp.Request.Builder builder = new com.squareup.okhttp.Request.Builder()
                .url(request.getUrl())
                .post(body);

        //添加报头
        if (request.getHeader() != null) {
            String name = request.getHeader().getName();
            String value = request.getHeader().getValue();
            if (name != null && !name.isEmpty() && value != null && !value.isEmpty()) {
                builder.removeHeader(name);
                builder.header(name, value);
            } else {
                LSCLog.logVerbose("Set request header, but name or value is empty.");
            }
        }

        com.squareup.okhttp.Request httpRequest = builder.build();

        LSCLog.logVerbose("Execute " + httpRequest.toString());
        // Like get, this blocks the calling thread until the server replies.
        Response response = client.newCall(httpRequest).execute();
        // A non-success response closes its body and throws, and the listener is skipped.
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }

        //将返回头传给回调
        if (request.getHeader() != null && request.getHeader().getListener() != null) {
            for (String name: response.headers().names()) {
                request.getHeader().getListener().onHeader(name, response.headers().get(name));
            }
        }

        LSCLog.logVerbose("Return " + response.toString());
        // The body is read only after every header has gone to the listener.
        return response.body().string();
    }
}
