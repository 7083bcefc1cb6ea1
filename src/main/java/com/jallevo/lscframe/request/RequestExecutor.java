package com.jallevo.lscframe.request;

import com.a.a.ar;
import com.a.a.at;
import com.a.a.aw;
import com.a.a.ay;
import com.a.a.az;
import com.a.a.bc;
import com.jallevo.lscframe.log.LSCLog;

import java.io.IOException;

/**
 * @Description 请求执行器
 */

public final class RequestExecutor {

    /**
     * One client, created at class load, is shared by every executor instance.
     */
    private static at client = new at();

    public static at getClient() {

        return client;
    }

    /**
     * Returns the body text. A non-success response throws IOException before any header is
     * reported.
     */
    public String get(Request request) throws IOException {
        ay builder = new ay();
        builder.a(request.getUrl());

        //添加报头
        if (request.getHeader() != null) {
            String name = request.getHeader().getName();
            String value = request.getHeader().getValue();
            // The header is applied only when both name and value are non-empty. Otherwise the
            // request goes out without it.
            if (name != null && !name.isEmpty() && value != null && !value.isEmpty()) {
                builder.b(name);
                builder.b(name, value);
            } else {
                LSCLog.logVerbose("Set request header, but name or value is empty.");
            }
        }

        aw httpRequest = builder.a();
        LSCLog.logVerbose("Execute " + httpRequest.toString());

        bc response = client.a(httpRequest).a();
        // On this throw, the listener is not called and the body is not read.
        if (!response.d())
            throw new IOException("Unexpected code " + response);

        //将返回头传给回调
        if (request.getHeader() != null && request.getHeader().getListener() != null) {
            // Headers reach the listener before the body is read and returned.
            for (String name: response.g().b()) {
                request.getHeader().getListener().onHeader(name, response.g().a(name));
            }
        }

        LSCLog.logVerbose("Return " + response.toString());
        return response.h().f();
    }

    public String post(Request request) throws IOException {
        az body;
        // files is never null for built requests. With no files, getBody() must be non-null,
        // because its media type and value become the body.
        if (request.getFiles().isEmpty())
            body = az.a(request.getBody().getMediaType(), request.getBody().getValue());
        else {
            ar multipartBuilder = new ar()
                    .a(ar.e);
            // One part per file, named by getName() and carrying the file's own name.
            for (MultipartFile multipartFile : request.getFiles()) {
                multipartBuilder.a(multipartFile.getName(),
                        multipartFile.getFile().getName(),
                        az.a(multipartFile.getMediaType(), multipartFile.getFile()));
            }
            body = multipartBuilder.a();
        }
        ay builder = new ay()
                .a(request.getUrl())
                .a(body);

        //添加报头
        if (request.getHeader() != null) {
            String name = request.getHeader().getName();
            String value = request.getHeader().getValue();
            // Same rule as in get: an empty name or value means no header is added.
            if (name != null && !name.isEmpty() && value != null && !value.isEmpty()) {
                builder.b(name);
                builder.b(name, value);
            } else {
                LSCLog.logVerbose("Set request header, but name or value is empty.");
            }
        }

        aw httpRequest = builder.a();

        LSCLog.logVerbose("Execute " + httpRequest.toString());
        bc response = client.a(httpRequest).a();
        // A non-success response throws, and the listener is skipped.
        if (!response.d())
            throw new IOException("Unexpected code " + response);

        //将返回头传给回调
        if (request.getHeader() != null && request.getHeader().getListener() != null) {
            for (String name: response.g().b()) {
                request.getHeader().getListener().onHeader(name, response.g().a(name));
            }
        }

        LSCLog.logVerbose("Return " + response.toString());
        return response.h().f();
    }
}
