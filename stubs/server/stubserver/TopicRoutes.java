// A stand-in for the publisher's API servers, for tests and the start command: periodicals (issues,
// columns, articles, search), the special topics (Bo, Hong, Honor, Open day, Song), video, games,
// a book's resources, and the small web pages the app opens.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static stubserver.ApiServer.miss;
import static stubserver.ApiServer.ok;
import static stubserver.Store.PIC;
import static stubserver.Store.contains;
import static stubserver.Store.pick;
import static stubserver.Store.string;
import static stubserver.Store.strings;

final class TopicRoutes {
    private static final String[] PERI = {"periodicalid", "name", "editor", "introduction", "number", "cover", "format",
            "paper", "postCode", "price", "type", "createTime"};
    private static final String[] ARTICLE = {"periodicalcatalogid", "contentid=periodicalcatalogid", "pid", "title",
            "author", "textSummary", "content", "url", "catalogtype", "price"};

    static void register(Map<String, ApiServer.Route> m) {
        // ---- periodicals ----
        m.put("periodical/perimainlist.do", (s, r) -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : s.list("periodicals")) a.add(pick(p, PERI));
            return ok("", a);
        });
        m.put("periodical/perimainmoreinfo.do", TopicRoutes::periodicalMore);
        m.put("periodical/periinfo.do", (s, r) -> {
            JsonObject issue = s.find("issues", "periodicalcontentid", r.get("periodicalcontentid"));
            if (issue == null) return miss("期刊不存在");
            JsonObject p = s.find("periodicals", "periodicalid", string(issue, "periodicalid"));
            JsonObject o = pick(p, "editor", "format", "number", "paper", "type", "price");
            for (String k : new String[]{"periodicalcontentid", "periodicalid", "contentname", "cover", "createTime",
                    "sumPrice", "packagetype", "channelDescription"}) o.addProperty(k, string(issue, k));
            return ok("", one(o));
        });
        m.put("periodical/pericolumn.do", (s, r) -> {
            JsonObject issue = s.find("issues", "periodicalcontentid", r.get("periodicalcontentid"));
            if (issue == null) return miss("期刊不存在");
            JsonArray columns = new JsonArray();
            for (JsonObject col : Store.list(issue, "columns")) {
                JsonArray rows = new JsonArray();
                JsonObject head = pick(col, "periodicalcatalogid", "contentid=periodicalcatalogid", "title");
                head.addProperty("pid", "0");
                head.addProperty("catalogtype", "off");
                head.addProperty("content", "");
                head.addProperty("url", "");
                rows.add(head);
                for (JsonObject art : Store.list(col, "articles")) rows.add(article(issue, col, art));
                columns.add(rows);
            }
            return ok("", columns);
        });
        m.put("periodical/pericolumntext.do", (s, r) -> {
            for (JsonObject issue : s.list("issues")) {
                for (JsonObject col : Store.list(issue, "columns")) {
                    for (JsonObject art : Store.list(col, "articles")) {
                        if (string(art, "periodicalcatalogid").equals(r.get("periodicalcatalogid"))) return ok("", one(article(issue, col, art)));
                    }
                }
            }
            return miss("文章不存在");
        });
        m.put("periodical/periserach.do", (s, r) -> {
            JsonObject issue = s.find("issues", "periodicalcontentid", r.get("periodicalcontentid"));
            String k = r.get("keyword");
            JsonArray a = new JsonArray();
            for (JsonObject col : Store.list(issue, "columns")) {
                for (JsonObject art : Store.list(col, "articles")) {
                    boolean hit = contains(string(art, "title"), k) || contains(string(art, "author"), k)
                            || r.get("type").equals("all") && (contains(string(art, "content"), k) || contains(string(art, "textSummary"), k));
                    if (!k.isEmpty() && hit) a.add(article(issue, col, art));
                }
            }
            return ok("", a);
        });
        m.put("periodical/perinews.do", (s, r) -> ok("", ShopRoutes.news(s, x -> string(x, "periodicalid").equals(r.get("periodicalid")))));

        // ---- special topics ----
        m.put("special/bhsx.do", (s, r) -> channel(s, "bo", r.get("channelid")));
        m.put("special/openday.do", (s, r) -> channel(s, "openday", r.get("channelid")));
        m.put("special/songyb.do", (s, r) -> channel(s, "song", r.get("channelid")));
        m.put("special/bhjt.do", TopicRoutes::hong);
        m.put("special/specialinfo.do", (s, r) -> {
            JsonObject sp = s.find("specials", "specialid", r.get("specialid"));
            return sp == null ? miss("专题不存在") : ok("", one(pick(sp, "intor")));
        });
        m.put("special/specialchannelinfo.do", (s, r) -> {
            for (JsonObject sp : s.list("specials")) {
                for (JsonObject ch : Store.list(sp, "channels")) {
                    if (string(ch, "schannelid").equals(r.get("schannelid"))) return ok("", one(pick(ch, "channelintro")));
                }
            }
            return miss("频道不存在");
        });
        m.put("special/aboutreport.do", (s, r) -> {
            JsonObject sp = s.find("specials", "specialid", r.get("specialid"));
            return sp == null ? miss("专题不存在") : ok("", one(pick(sp, "newsContent=about")));
        });
        m.put("special/honorintro.do", (s, r) -> {
            JsonObject sp = s.find("specials", "key", "honor");
            return sp == null ? miss("专题不存在") : ok("", one(pick(sp, "channelintro=intor")));
        });
        m.put("special/zyry.do", (s, r) -> {
            JsonArray a = new JsonArray();
            JsonObject sp = s.find("specials", "key", "honor");
            for (JsonObject ch : Store.list(sp, "channels")) {
                for (JsonObject c : Store.list(ch, "contents")) a.add(pick(c, "newsId", "newsTitle", "newsContent"));
            }
            return sp == null ? miss("专题不存在") : ok("", a);
        });

        // ---- video ----
        m.put("special/videochannellist.do", (s, r) -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : s.list("videoChannels")) a.add(pick(c, "schannelid", "channelname"));
            return ok("", a);
        });
        m.put("special/videolist.do", (s, r) -> {
            JsonArray a = new JsonArray();
            for (JsonObject v : s.list("videos")) {
                if (!r.get("channelid").isEmpty() && !string(v, "schannelid").equals(r.get("channelid"))) continue;
                JsonObject o = pick(v, "scontentid", "title", "content", "createtime");
                o.addProperty("linkurl", PIC + string(v, "cover"));
                a.add(o);
            }
            return ok("", a);
        });
        m.put("special/videoinfo.do", (s, r) -> {
            JsonObject v = s.find("videos", "scontentid", r.get("scontentid"));
            if (v == null) return miss("视频不存在");
            JsonObject o = pick(v, "img=video");
            o.addProperty("linkurl", PIC + string(v, "cover"));
            return ok("", one(o));
        });
        m.put("special/videoaboutbook.do", (s, r) -> videoBooks(s, r, false));
        m.put("special/allvideoaboutbook.do", (s, r) -> videoBooks(s, r, true));
        m.put("special/videoaboutnews.do", TopicRoutes::videoNews);
        m.put("special/allvideoaboutnews.do", TopicRoutes::videoNews);

        // ---- games ----
        m.put("special/appspecial.do", (s, r) -> {
            JsonArray a = new JsonArray();
            for (JsonObject g : s.list("games")) a.add(Store.copy(g));
            return ok("", a);
        });
        m.put("special/appinfo.do", (s, r) -> {
            JsonObject g = s.find("games", "newsId", r.get("newsid"));
            return g == null ? miss("游戏不存在") : ok("", one(Store.copy(g)));
        });

        // ---- a book's resources ----
        m.put("resources/videoresources.do", (s, r) -> resources(s, r, "video"));
        m.put("resources/picresources.do", (s, r) -> resources(s, r, "pic"));
    }

    static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    // ---- periodicals ----

    /** perimainmoreinfo.do: [{peri}, {yearlist}, {pericontList of the asked year, else the newest}]. */
    private static JsonObject periodicalMore(Store s, Req r) {
        JsonObject p = s.find("periodicals", "periodicalid", r.get("periodicalid"));
        if (p == null) return miss("期刊不存在");
        TreeSet<String> years = new TreeSet<>();
        for (JsonObject i : s.list("issues")) if (string(i, "periodicalid").equals(string(p, "periodicalid"))) years.add(string(i, "year"));
        String year = r.get("year").isEmpty() && !years.isEmpty() ? years.last() : r.get("year");
        JsonArray issues = new JsonArray();
        for (JsonObject i : s.list("issues")) {
            if (string(i, "periodicalid").equals(string(p, "periodicalid")) && string(i, "year").equals(year)) {
                JsonObject o = pick(i, "periodicalid", "periodicalcontentid", "num", "cover", "year");
                o.addProperty("name", string(i, "contentname"));
                issues.add(o);
            }
        }
        JsonArray yearList = new JsonArray();
        for (String y : years.descendingSet()) yearList.add(y);
        JsonObject peri = new JsonObject();
        peri.add("peri", pick(p, PERI));
        JsonObject yl = new JsonObject();
        yl.add("yearlist", yearList);
        JsonObject cl = new JsonObject();
        cl.add("pericontList", issues);
        JsonArray a = new JsonArray();
        a.add(peri);
        a.add(yl);
        a.add(cl);
        return ok("", a);
    }

    private static JsonObject article(JsonObject issue, JsonObject col, JsonObject art) {
        JsonObject o = pick(art, ARTICLE);
        o.addProperty("pid", string(col, "periodicalcatalogid"));
        if (string(o, "catalogtype").isEmpty()) o.addProperty("catalogtype", "off");
        o.addProperty("createTime", string(issue, "createTime"));
        o.addProperty("issueTime", string(issue, "createTime"));
        o.addProperty("sort", Store.list(col, "articles").indexOf(art) + 1);
        return o;
    }

    // ---- special topics ----

    /** A special topic's channel (by id, or by name, or the first) as Bo/Openday/Song/HongModel read it. */
    private static JsonObject channel(Store s, String key, String id) {
        JsonObject sp = s.find("specials", "key", key);
        if (sp == null) return miss("专题不存在");
        List<JsonObject> channels = Store.list(sp, "channels");
        JsonObject pick = null;
        for (JsonObject ch : channels) {
            if (id.isEmpty() || string(ch, "schannelid").equals(id) || string(ch, "channelname").equals(id)) {
                pick = ch;
                break;
            }
        }
        return pick == null ? miss("频道不存在") : ok("", one(channelView(sp, pick, channels, new ArrayList<>())));
    }

    /** bhjt.do: Hong channels belong to a year; a name picks a channel, else a year its first channel. */
    private static JsonObject hong(Store s, Req r) {
        JsonObject sp = s.find("specials", "key", "hong");
        if (sp == null) return miss("专题不存在");
        TreeSet<String> years = new TreeSet<>();
        for (JsonObject ch : Store.list(sp, "channels")) years.add(string(ch, "year"));
        String year = r.get("year");
        JsonObject pick = null;
        for (JsonObject ch : Store.list(sp, "channels")) {
            boolean yearOk = year.isEmpty() || string(ch, "year").equals(year);
            if (!r.get("channelname").isEmpty() && string(ch, "channelname").equals(r.get("channelname")) && (pick == null || yearOk)) pick = ch;
        }
        if (pick == null) {
            String y = years.contains(year) ? year : years.isEmpty() ? "" : years.last();
            for (JsonObject ch : Store.list(sp, "channels")) if (pick == null && string(ch, "year").equals(y)) pick = ch;
        }
        if (pick == null) return miss("频道不存在");
        List<JsonObject> sameYear = new ArrayList<>();
        for (JsonObject ch : Store.list(sp, "channels")) if (string(ch, "year").equals(string(pick, "year"))) sameYear.add(ch);
        return ok("", one(channelView(sp, pick, sameYear, new ArrayList<>(years.descendingSet()))));
    }

    private static JsonObject channelView(JsonObject sp, JsonObject ch, List<JsonObject> channels, List<String> years) {
        JsonObject o = new JsonObject();
        JsonObject head = pick(ch, "schannelid", "channelname", "channelintro");
        head.addProperty("specialid", string(sp, "specialid"));
        o.add("channel", head);
        JsonArray list = new JsonArray();
        for (JsonObject c : channels) list.add(pick(c, "schannelid", "channelname"));
        o.add("channellist", list);
        JsonArray contents = new JsonArray();
        for (JsonObject c : Store.list(ch, "contents")) contents.add(content(c));
        o.add("contents", contents);
        JsonArray ys = new JsonArray();
        for (String y : years) ys.add(y);
        o.add("years", ys);
        o.addProperty("year", string(ch, "year"));
        return o;
    }

    private static JsonObject content(JsonObject c) {
        JsonObject o = pick(c, "newsId", "newsTitle", "newsContent", "newsModified", "newsCheckComment", "reserve1");
        if (string(o, "newsCheckComment").isEmpty()) o.addProperty("newsCheckComment", "0");
        return o;
    }

    /** A news id looked up in the news, the special topics' contents and the games. */
    static JsonObject anyNews(Store s, String id) {
        JsonObject x = s.find("news", "newsId", id);
        if (x != null) return ShopRoutes.news(x);
        for (JsonObject sp : s.list("specials")) {
            for (JsonObject ch : Store.list(sp, "channels")) {
                for (JsonObject c : Store.list(ch, "contents")) {
                    if (string(c, "newsId").equals(id)) {
                        JsonObject o = ShopRoutes.news(content(c));
                        o.addProperty("newsCreated", string(c, "newsModified"));
                        return o;
                    }
                }
            }
        }
        JsonObject g = s.find("games", "newsId", id);
        return g == null ? null : ShopRoutes.news(g);
    }

    // ---- video, resources ----

    private static JsonObject videoBooks(Store s, Req r, boolean all) {
        JsonObject v = s.find("videos", "scontentid", r.get("scontentid"));
        if (v == null) return miss("视频不存在");
        List<JsonObject> books = new ArrayList<>();
        for (String id : strings(v, "books")) if (s.find("books", "bookid", id) != null) books.add(s.find("books", "bookid", id));
        return ok("", ShopRoutes.books(books, all ? ShopRoutes::book : ShopRoutes::newBook));
    }

    private static JsonObject videoNews(Store s, Req r) {
        JsonObject v = s.find("videos", "scontentid", r.get("scontentid"));
        if (v == null) return miss("视频不存在");
        JsonArray a = new JsonArray();
        for (String id : strings(v, "news")) {
            JsonObject x = anyNews(s, id);
            if (x != null) a.add(pick(x, "newsId", "newsTitle", "newsModified", "newsStatus"));
        }
        return ok("", a);
    }

    private static JsonObject resources(Store s, Req r, String type) {
        JsonArray a = new JsonArray();
        int sort = 0;
        for (JsonObject x : s.list("resources")) {
            if (!string(x, "isbn").equals(r.get("isbn")) || !string(x, "resourcestype").equals(type)) continue;
            JsonObject o = Store.copy(x);
            JsonObject b = s.find("books", "isbn", string(x, "isbn"));
            o.addProperty("bookid", string(b, "bookid"));
            o.addProperty("sort", String.valueOf(++sort));
            a.add(o);
        }
        return ok("", a);
    }

    // ---- web pages ----

    /** A tiny HTML page for a web address the app opens, with the text of the item it names. */
    static String page(Store s, Req r) {
        String title = "示例出版社";
        String body = "";
        JsonObject x;
        if ((x = s.find("books", "bookid", r.get("bookid"))) != null || (x = s.find("books", "isbn", r.get("isbn"))) != null) {
            title = string(x, "bookShowName");
            body = string(x, "author") + "<br>" + string(x, "bookDescription");
        } else if ((x = s.find("periodicals", "periodicalid", r.get("periodicalid"))) != null) {
            title = string(x, "name");
            body = string(x, "introduction");
        } else if ((x = anyNews(s, r.get("newsid"))) != null) {
            title = string(x, "newsTitle");
            body = string(x, "newsContent");
        } else if ((x = s.find("reports", "reportid", r.get("id"))) != null) {
            title = string(x, "title");
            body = string(x, "content");
        } else {
            JsonElement help = s.obj("pages").get("help");
            if (r.path.endsWith("help.html") && help != null) {
                title = string(help.getAsJsonObject(), "newsTitle");
                body = string(help.getAsJsonObject(), "newsContent");
            } else {
                body = r.path;
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><div>" + body + "</div></body></html>";
    }
}
