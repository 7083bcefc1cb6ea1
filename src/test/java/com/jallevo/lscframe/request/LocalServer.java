/*
 * In-process HTTP server for tests. It binds a free port on loopback and serves every path through
 * one handler. Tests fill bodies before sending, read hits afterwards, and build request addresses
 * with url.
 */
package com.jallevo.lscframe.request;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A tiny HTTP server on 127.0.0.1 (reached directly, not through the proxy) that answers each path
 * with the body set for it, or 500 when none is set, and counts the hits per path.
 */
public final class LocalServer {
    /**
     * Public concurrent maps, because the test thread writes bodies while the server's thread
     * reads them and updates hits.
     */
    public final Map<String, String> bodies = new ConcurrentHashMap<>();
    public final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();
    private final HttpServer server;

    public LocalServer() throws IOException {
        // Port 0 lets the system pick a free port; a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Counted before the body lookup, so paths that get a 500 are counted too.
            hits.computeIfAbsent(path, k -> new AtomicInteger()).incrementAndGet();
            String body = bodies.get(path);
            byte[] bytes = (body == null ? "fail" : body).getBytes(StandardCharsets.UTF_8);
            // A fixed length from the encoded bytes, so multi-byte characters are sized correctly.
            exchange.sendResponseHeaders(body == null ? 500 : 200, bytes.length);
            // Closing the body stream ends the exchange.
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        });
        server.start();
    }

    public String url(String path) {
        // The port is read after binding, so the URL points at the port actually chosen.
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public int hits(String path) {
        AtomicInteger n = hits.get(path);
        // A path never requested gives 0.
        return n == null ? 0 : n.get();
    }

    public void stop() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }
}
