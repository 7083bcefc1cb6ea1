// A stand-in for the publisher's API servers, for tests and the start command: the data it serves,
// loaded from seed.json and changed by what the app posts, with the small helpers the routes share.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {
    /** Prefix of every stored picture path; replies carry it as path / path1 / rdata. */
    static final String PIC = "http://publisher.example/shop/upload/";
    static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final Pattern DATE_TOKEN = Pattern.compile("\\{d([+-]?\\d+)(?::([^}]+))?\\}");

    final JsonObject seed;
    private final Map<String, List<JsonObject>> lists = new HashMap<>();
    /** Uploaded files by path under PIC, served back as they came. */
    final Map<String, byte[]> uploads = new HashMap<>();
    /** Code sessions by cookie value: {code, target phone or e-mail}. */
    final Map<String, String[]> sessions = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    String lastCode;
    private int seq = 1000;

    Store() {
        seed = load().getAsJsonObject();
        expandDates(seed);
        for (Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement x : e.getValue().getAsJsonArray()) {
                if (x.isJsonObject()) items.add(x.getAsJsonObject());
            }
            lists.put(e.getKey(), items);
        }
        JsonObject defaults = obj("defaults");
        for (String name : defaults.keySet()) {
            for (JsonObject item : list(name)) {
                for (Entry<String, JsonElement> d : defaults.getAsJsonObject(name).entrySet()) {
                    if (!item.has(d.getKey())) item.add(d.getKey(), d.getValue().deepCopy());
                }
            }
        }
    }

    private static JsonElement load() {
        InputStream in = ApiServer.class.getResourceAsStream("seed.json");
        try {
            if (in == null) in = ApiServer.class.getClassLoader().getResourceAsStream("stubserver/seed.json");
            if (in == null) in = new FileInputStream(new File("stubs/server/stubserver/seed.json"));
            try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new JsonParser().parse(r);
            }
        } catch (IOException e) {
            throw new IllegalStateException("stubserver: seed.json not found", e);
        }
    }

    /** Replaces {d-10} with the date ten days ago (yyyy-MM-dd HH:mm:ss) and {d-10:pattern} with it in that pattern. */
    private static JsonElement expandDates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) x.setValue(expandDates(x.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, expandDates(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().contains("{d")) {
            Matcher m = DATE_TOKEN.matcher(e.getAsString());
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                long t = System.currentTimeMillis() + Long.parseLong(m.group(1)) * 86400000L;
                String pattern = m.group(2) == null ? TIME : m.group(2);
                String v = new SimpleDateFormat(pattern).format(new Date(t));
                if (m.group(2) == null) v = v.substring(0, 11) + "10:00:00";
                m.appendReplacement(sb, Matcher.quoteReplacement(v));
            }
            m.appendTail(sb);
            return new JsonPrimitive(sb.toString());
        }
        return e;
    }

    /** The live list of a seed collection (created empty when the seed has none). */
    List<JsonObject> list(String name) {
        return lists.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject find(String list, String key, String id) {
        if (id == null || id.isEmpty()) return null;
        for (JsonObject o : list(list)) if (id.equals(string(o, key))) return o;
        return null;
    }

    JsonObject obj(String name) {
        JsonElement e = seed.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    String code() {
        return String.format("%06d", random.nextInt(1000000));
    }

    // ---- small JSON helpers ----

    static String string(JsonObject o, String k) {
        if (o == null) return "";
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean flag(JsonObject o, String k) {
        String v = string(o, k);
        return v.equals("true") || v.equals("1");
    }

    static long number(JsonObject o, String k) {
        try {
            return (long) Double.parseDouble(string(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    /** The objects of an array member of o (empty when absent). */
    static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) out.add(x.getAsJsonObject());
        return out;
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    /** Copies the named keys (a "to=from" entry renames) from src into a new object. */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            int eq = k.indexOf('=');
            String to = eq < 0 ? k : k.substring(0, eq);
            o.addProperty(to, string(src, eq < 0 ? k : k.substring(eq + 1)));
        }
        return o;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    /** A date of the given pattern, or null; "yyyy-MM-dd HH:mm:ss" times parse by their date part. */
    static Date date(String text, String pattern) {
        if (text == null || text.trim().isEmpty()) return null;
        try {
            SimpleDateFormat f = new SimpleDateFormat(pattern);
            f.setLenient(false);
            return f.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    static Date day(String time) {
        return time.length() >= 10 ? date(time.substring(0, 10), "yyyy-MM-dd") : null;
    }

    static Comparator<JsonObject> newestFirst(String key) {
        return (a, b) -> string(b, key).compareTo(string(a, key));
    }

    /** One page of items: page counts from 1 (0 and below read as 1), rows defaults to 10. */
    static List<JsonObject> page(List<JsonObject> items, Req r, String pageKey) {
        int rows = r.num("rows", 10);
        if (rows <= 0) rows = 10;
        int page = Math.max(1, r.num(pageKey, 1));
        int from = (page - 1) * rows;
        if (from >= items.size()) return new ArrayList<>();
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + rows)));
    }

    static boolean contains(String text, String keyword) {
        return text.toLowerCase().contains(keyword.toLowerCase());
    }
}
