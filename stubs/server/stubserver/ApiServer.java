// A stand-in for the publisher's API servers, for tests and the start command. It listens on
// 127.0.0.1 (ephemeral port) and is reached as the JVM's HTTP proxy (http.proxyHost/proxyPort),
// so the app's unchanged URLs (http://publisher.example/shop/app/..., http://www.publisher.example/
// fg/app/... and /zhsj/app/..., http://www.bookshop.example/store/app/...) arrive here. It answers
// the API calls from seed.json plus what the app posts, pictures with a small PNG and web pages
// with a tiny HTML page. A plain ServerSocket is used so that header names keep their case
// (the app looks for exactly "Set-Cookie").
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class ApiServer {
    private static final String KEY = "stubserver.instance";
    private static final List<String> HOSTS = Arrays.asList("publisher.example", "www.publisher.example", "www.bookshop.example");
    private static final List<String> APPS = Arrays.asList("/shop/app/", "/zhsj/app/", "/fg/app/", "/store/app/");

    /** A server started by a copy of this class from another class loader (Robolectric sandboxes). */
    private final Object foreign;
    private final Map<String, Route> routes = new HashMap<>();
    private Store store;
    private ServerSocket socket;
    private int port;

    interface Route {
        JsonObject answer(Store s, Req r);
    }

    private ApiServer(Object foreign) {
        this.foreign = foreign;
    }

    /**
     * Starts the server once per JVM (later calls return the running one) and points the JVM's HTTP
     * proxy settings at it.
     */
    public static synchronized ApiServer start() {
        synchronized (System.getProperties()) {
            Object running = System.getProperties().get(KEY);
            ApiServer server;
            if (running instanceof ApiServer) {
                server = (ApiServer) running;
            } else if (running != null) {
                server = new ApiServer(running);
            } else {
                server = new ApiServer(null);
                server.listen();
                System.getProperties().put(KEY, server);
                System.setProperty("stubserver.port", String.valueOf(server.port));
            }
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", System.getProperty("stubserver.port"));
            System.clearProperty("http.nonProxyHosts");
            return server;
        }
    }

    /** Reloads the seed data, dropping everything the app posted. */
    public void reset() {
        if (foreign != null) {
            call("reset");
            return;
        }
        synchronized (this) {
            store = new Store();
        }
    }

    /** The last phone or e-mail code that send.do handed out (null before the first). */
    public String lastCode() {
        if (foreign != null) return (String) call("lastCode");
        synchronized (this) {
            return store.lastCode;
        }
    }

    private Object call(String method) {
        try {
            return foreign.getClass().getMethod(method).invoke(foreign);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void listen() {
        store = new Store();
        ShopRoutes.register(routes);
        MemberRoutes.register(routes);
        TopicRoutes.register(routes);
        try {
            socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException("stubserver: cannot listen", e);
        }
        port = socket.getLocalPort();
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket s = socket.accept();
                    Thread t = new Thread(() -> serve(s), "stubserver-conn");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "stubserver-accept");
        accept.setDaemon(true);
        accept.start();
    }

    // ---- HTTP ----

    private void serve(Socket s) {
        // Only one request is read per connection and every reply says Connection: close, whereas
        // HTTP/1.1 keeps a connection open for further requests by default.
        try (Socket sock = s; InputStream in = new BufferedInputStream(sock.getInputStream()); OutputStream out = sock.getOutputStream()) {
            sock.setSoTimeout(30000);
            String line = readLine(in);
            if (line == null || line.isEmpty()) return;
            String[] parts = line.split(" ");
            Map<String, String> headers = new LinkedHashMap<>();
            for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                int colon = h.indexOf(':');
                if (colon > 0) headers.put(h.substring(0, colon).trim().toLowerCase(), h.substring(colon + 1).trim());
            }
            byte[] body = readBody(in, headers);
            if (parts.length < 2 || parts[0].equals("CONNECT")) {
                write(out, 405, "text/plain", "no tunnels".getBytes(StandardCharsets.UTF_8), null);
                return;
            }
            // escape lets through request targets with raw spaces or non-ASCII bytes, which a
            // strict HTTP/1.1 server would reject as malformed.
            Req req = new Req(parts[0], URI.create(escape(parts[1])), headers, body);
            answer(req, out);
        } catch (IOException | RuntimeException e) {
            // the connection is dropped; the client sees an I/O error
        }
    }

    private void answer(Req r, OutputStream out) throws IOException {
        int app = -1;
        for (String prefix : APPS) if (r.path.startsWith(prefix)) app = prefix.length();
        String lower = r.path.toLowerCase();
        if (HOSTS.contains(r.host) && app > 0) {
            Route route = routes.get(r.path.substring(app));
            if (route == null) {
                write(out, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
                return;
            }
            JsonObject reply;
            synchronized (this) {
                reply = route.answer(store, r);
            }
            write(out, 200, "application/json;charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8), r.replyHeaders);
        } else if (HOSTS.contains(r.host) && lower.matches(".*\\.(png|jpg|jpeg|gif|bmp|webp)$")) {
            byte[] uploaded;
            synchronized (this) {
                uploaded = r.path.startsWith("/shop/upload/") ? store.uploads.get(r.path.substring(13)) : null;
            }
            // Any picture path that was not uploaded gets a generated 16x16 PNG, even for .jpg or
            // .gif names, and the type is always image/png rather than the file's real format.
            write(out, 200, "image/png", uploaded != null ? uploaded : png(r.path), null);
        } else if (HOSTS.contains(r.host) && (lower.endsWith(".html") || lower.endsWith(".htm"))) {
            String html;
            synchronized (this) {
                html = TopicRoutes.page(store, r);
            }
            write(out, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8), null);
        } else {
            write(out, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
        }
    }

    /** Percent-encodes what a lenient client may leave raw in the target (spaces, non-ASCII). */
    private static String escape(String target) {
        StringBuilder b = new StringBuilder();
        for (byte x : target.getBytes(StandardCharsets.UTF_8)) {
            int c = x & 0xff;
            if (c > 32 && c < 127 && "\"<>\\^`{|}".indexOf(c) < 0) b.append((char) c);
            else b.append(String.format("%%%02X", c));
        }
        return b.toString();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0 && c != '\n') if (c != '\r') b.write(c);
        if (c < 0 && b.size() == 0) return null;
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            for (String size = readLine(in); size != null; size = readLine(in)) {
                int n = Integer.parseInt(size.split(";")[0].trim(), 16);
                if (n == 0) {
                    while (true) {
                        String trailer = readLine(in);
                        if (trailer == null || trailer.isEmpty()) break;
                    }
                    break;
                }
                copy(in, b, n);
                readLine(in);
            }
        } else if (headers.containsKey("content-length")) {
            copy(in, b, Integer.parseInt(headers.get("content-length")));
        }
        return b.toByteArray();
    }

    private static void copy(InputStream in, ByteArrayOutputStream b, int n) throws IOException {
        byte[] buf = new byte[8192];
        while (n > 0) {
            int got = in.read(buf, 0, Math.min(buf.length, n));
            if (got < 0) throw new IOException("short body");
            b.write(buf, 0, got);
            n -= got;
        }
    }

    private static void write(OutputStream out, int code, String type, byte[] body, Map<String, String> extra)
            throws IOException {
        // Any code other than 200 and 404 gets the reason phrase Error, so the 405 above goes out
        // as "405 Error" instead of the standard "Method Not Allowed".
        StringBuilder h = new StringBuilder("HTTP/1.1 ").append(code).append(code == 200 ? " OK" : code == 404 ? " Not Found" : " Error");
        h.append("\r\nContent-Type: ").append(type).append("\r\nContent-Length: ").append(body.length);
        h.append("\r\nConnection: close\r\n");
        if (extra != null) for (Map.Entry<String, String> e : extra.entrySet()) h.append(e.getKey()).append(": ").append(e.getValue()).append("\r\n");
        h.append("\r\n");
        out.write(h.toString().getBytes(StandardCharsets.UTF_8));
        out.write(body);
        out.flush();
    }

    // ---- envelopes shared by the routes ----

    /** A success reply: rdata, status 1, the picture prefix as path and path1, and the list (if any). */
    static JsonObject ok(String rdata, JsonElement list) {
        JsonObject o = new JsonObject();
        o.addProperty("rdata", rdata);
        o.addProperty("status", 1);
        o.addProperty("type", 0);
        o.addProperty("error", "");
        o.addProperty("path", Store.PIC);
        o.addProperty("path1", Store.PIC);
        if (list != null) o.add("list", list);
        return o;
    }

    /** A miss: no list at all, status 0 and the error text the screens show. */
    static JsonObject miss(String error) {
        JsonObject o = ok("", null);
        o.addProperty("status", 0);
        o.addProperty("error", error);
        return o;
    }

    // ---- placeholder picture ----

    /** A 16x16 solid-colour PNG; the colour follows the path so different pictures differ. */
    static byte[] png(String seed) {
        int rgb = (seed.hashCode() & 0x7f7f7f) | 0x404040;
        int w = 16;
        byte[] raw = new byte[w * (1 + w * 3)];
        for (int y = 0, i = 0; y < w; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[raw.length + 64];
        byte[] idat = Arrays.copyOf(buf, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        out.write(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n}, 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c}, 0, 4);
    }
}
