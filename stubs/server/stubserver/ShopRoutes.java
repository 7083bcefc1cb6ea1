// A stand-in for the publisher's API servers, for tests and the start command: books, ad slots,
// sales rankings, book and periodical comments, reviews, news, system values and lookup lists.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubserver.ApiServer.miss;
import static stubserver.ApiServer.ok;
import static stubserver.Store.PIC;
import static stubserver.Store.array;
import static stubserver.Store.contains;
import static stubserver.Store.flag;
import static stubserver.Store.number;
import static stubserver.Store.page;
import static stubserver.Store.pick;
import static stubserver.Store.string;
import static stubserver.Store.strings;

final class ShopRoutes {
    private static final String SCOPE = "yyyy年MM月dd日";

    static void register(Map<String, ApiServer.Route> m) {
        // ---- books ----
        m.put("book/bookcategory.do", (s, r) -> ok("", categories(s)));
        m.put("book/booklist.do", (s, r) -> ok("", books(page(filter(s, r), r, "index"), ShopRoutes::book)));
        m.put("book/bookinfo.do", ShopRoutes::bookInfo);
        m.put("book/hotfocuslistbypage.do", (s, r) -> {
            List<JsonObject> hot = new ArrayList<>();
            for (JsonObject b : s.list("books")) if (flag(b, "hot") && !string(b, "bookid").equals(r.get("bookid"))) hot.add(b);
            hot.sort((a, b) -> Long.compare(number(b, "sumClickCount"), number(a, "sumClickCount")));
            return ok("", books(page(hot, r, "index"), ShopRoutes::newBook));
        });
        m.put("book/newbooklist.do", ShopRoutes::newBooks);
        m.put("book/bookbuyurl.do", (s, r) -> {
            JsonObject b = s.find("books", "bookid", r.get("bookid"));
            JsonArray out = new JsonArray();
            for (JsonObject shop : s.list("shops")) {
                boolean ebook = "2".equals(string(shop, "type"));
                if (b != null && string(shop, "type").equals(r.get("type")) && (!ebook || flag(b, "ebook"))) {
                    JsonObject link = pick(shop, "logo", "name");
                    link.addProperty("address", string(shop, "address").replace("{isbn}", string(b, "isbn")));
                    out.add(link);
                }
            }
            return ok("", out);
        });
        m.put("book/searchinput.do", (s, r) -> {
            List<JsonObject> hits = new ArrayList<>();
            String k = r.get("keyword");
            for (JsonObject b : s.list("books")) {
                if (!k.isEmpty() && (contains(string(b, "bookShowName"), k) || contains(string(b, "author"), k) || string(b, "isbn").contains(k))) hits.add(b);
            }
            return ok("", books(hits.subList(0, Math.min(10, hits.size())), ShopRoutes::book));
        });
        m.put("book/scanbook.do", (s, r) -> {
            List<JsonObject> hits = new ArrayList<>();
            String isbn = r.get("isbn").replace("-", "");
            for (JsonObject b : s.list("books")) if (!isbn.isEmpty() && string(b, "isbn").replace("-", "").equals(isbn)) hits.add(b);
            return hits.isEmpty() ? miss("没有找到该图书") : ok("", books(hits, ShopRoutes::book));
        });
        m.put("book/salesranking.do", ShopRoutes::adSpace);
        m.put("adspace/adspacelist.do", ShopRoutes::adSpace);
        m.put("book/getbinding.do", (s, r) -> lookup(s, "binding"));
        for (String name : new String[]{"province", "sex", "occupation", "agegroup", "income", "netaddress", "netequ"}) {
            m.put("member/get" + name + "list.do", (s, r) -> lookup(s, name));
        }

        // ---- comments ----
        m.put("comment/getcommentsbybookid.do", (s, r) -> {
            String type = r.get("type").equals("1") ? "showimg" : "book";
            List<JsonObject> hits = comments(s, c -> string(c, "commenttype").equals(type) && string(c, "commentobjid").equals(r.get("bookid")));
            return ok(String.valueOf(hits.size()), comments(s, page(hits, r, "index")));
        });
        m.put("comment/getcommentsbyid.do", (s, r) -> {
            JsonObject c = s.find("comments", "commentid", r.get("commentid"));
            if (c == null) return miss("评论不存在");
            List<JsonObject> one = new ArrayList<>();
            one.add(c);
            return ok(PIC, comments(s, one));
        });
        m.put("comment/getcommentsbyperiodicalcontentid.do", (s, r) -> {
            List<JsonObject> hits = comments(s, c -> string(c, "commenttype").equals("journal") && string(c, "commentobjid").equals(r.get("periodicalcontentid")));
            return ok(String.valueOf(hits.size()), comments(s, page(hits, r, "index")));
        });
        m.put("member/getcommentsbymember.do", (s, r) -> {
            String type = r.get("commentType");
            List<JsonObject> hits = comments(s, c -> string(c, "commenttype").equals(type) && string(c, "createuserid").equals(r.get("account")));
            return ok(PIC, comments(s, page(hits, r, "index")));
        });
        m.put("comment/savebookcomment.do", (s, r) -> saveComment(s, r, "book", "bookid"));
        m.put("comment/saveperiodical.do", (s, r) -> saveComment(s, r, "journal", "periodicalcontentid"));
        m.put("comment/saveshowimgcomment.do", (s, r) -> saveComment(s, r, "showimg", "bookid"));

        // ---- reviews ----
        m.put("report/indexreport.do", (s, r) -> {
            List<JsonObject> all = reports(s);
            return ok("", array(reportsOut(all.subList(0, Math.min(5, all.size())))));
        });
        m.put("report/reportlist.do", (s, r) -> ok("", array(reportsOut(page(reports(s), r, "page")))));
        m.put("report/bookreportlist.do", (s, r) -> {
            JsonObject b = s.find("books", "bookid", r.get("bookid"));
            if (b == null) b = s.find("books", "isbn", r.get("bookid"));
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject rep : reports(s)) if (b != null && strings(rep, "books").contains(string(b, "bookid"))) hits.add(rep);
            return ok("", array(reportsOut(hits)));
        });
        m.put("report/reportinfo.do", (s, r) -> {
            JsonObject rep = s.find("reports", "reportid", r.get("reportid"));
            if (rep == null) return miss("书评不存在");
            rep.addProperty("clickcount", number(rep, "clickcount") + 1);
            List<JsonObject> one = new ArrayList<>();
            one.add(rep);
            return ok("", array(reportsOut(one)));
        });
        m.put("report/reportbook.do", (s, r) -> {
            JsonObject rep = s.find("reports", "reportid", r.get("reportid"));
            List<JsonObject> hits = new ArrayList<>();
            for (String id : strings(rep, "books")) if (s.find("books", "bookid", id) != null) hits.add(s.find("books", "bookid", id));
            return rep == null ? miss("书评不存在") : ok("", books(hits, ShopRoutes::newBook));
        });
        m.put("report/reportpraise.do", (s, r) -> {
            JsonObject rep = s.find("reports", "reportid", r.get("reportid"));
            if (rep == null) return ok("false", null);
            rep.addProperty("praiseCount", number(rep, "praiseCount") + 1);
            return ok("true", null);
        });

        // ---- news, pages and system values ----
        m.put("news/indexnews.do", (s, r) -> ok("", news(s, x -> flag(x, "index"))));
        m.put("news/pressnewslist.do", (s, r) -> ok("", array(page(newsList(s, x -> string(x, "channel").equals("press")), r, "page"))));
        m.put("news/booknewslist.do", (s, r) -> ok("", array(page(newsList(s, x -> string(x, "channel").equals("book")), r, "page"))));
        m.put("news/newsinfo.do", (s, r) -> {
            JsonObject x = TopicRoutes.anyNews(s, r.get("newsid"));
            if (x == null) return miss("新闻不存在");
            JsonObject stored = s.find("news", "newsId", r.get("newsid"));
            if (stored != null) stored.addProperty("clickNumber", number(stored, "clickNumber") + 1);
            JsonArray a = new JsonArray();
            a.add(x);
            return ok("", a);
        });
        m.put("news/aboutour.do", (s, r) -> sitePage(s, "about"));
        m.put("news/copyright.do", (s, r) -> sitePage(s, "copyright"));
        m.put("sys/getvaluebykey.do", (s, r) -> ok(string(s.obj("keys"), r.get("key")), null));
        m.put("sys/getadstaytime.do", (s, r) -> ok(string(s.seed, "adStayTime"), null));
        m.put("sys/getsearchword.do", (s, r) -> ok(string(s.seed, "searchWord"), null));
        m.put("download/getnewversion.do", (s, r) -> {
            JsonArray a = new JsonArray();
            a.add(s.obj("version"));
            return ok(string(s.obj("version"), "versionName"), a);
        });
    }

    // ---- books ----

    /** booklist.do: every filter the app sends, then the order (5 = most clicked, else newest first). */
    private static List<JsonObject> filter(Store s, Req r) {
        List<JsonObject> out = new ArrayList<>();
        Date begin = Store.date(r.get("beginDate"), "yyyy-M-d");
        Date end = Store.date(r.get("endDate"), "yyyy-M-d");
        String binding = r.get("binding");
        for (JsonObject l : s.list("binding")) if (string(l, "value").equals(binding)) binding = string(l, "key_cn");
        for (JsonObject b : s.list("books")) {
            Date issued = Store.day(string(b, "issueTime"));
            String cat = string(b, "categoryid");
            if (r.get("isFocus").equals("1") && !flag(b, "isFocus")) continue;
            if (r.get("crImp").equals("1") && string(b, "copyrightImportName").isEmpty()) continue;
            if (r.get("crOut").equals("1") && string(b, "copyrightOutputName").isEmpty()) continue;
            if (r.get("isReprint").equals("1") && !flag(b, "isNew") || r.get("isReprint").equals("2") && flag(b, "isNew")) continue;
            if (!contains(string(b, "author"), r.get("author")) || !contains(string(b, "series"), r.get("seriesname"))) continue;
            if (!binding.isEmpty() && !string(b, "binding").equals(binding)) continue;
            if (begin != null && (issued == null || issued.before(begin)) || end != null && (issued == null || issued.after(end))) continue;
            String c = r.get("categoryid");
            if (!c.isEmpty() && !cat.equals(c) && !parentOf(s, cat).equals(c)) continue;
            String k = r.get("conds");
            if (!k.isEmpty() && !(contains(string(b, "bookShowName"), k) || contains(string(b, "author"), k)
                    || contains(string(b, "series"), k) || string(b, "isbn").contains(k) || contains(string(b, "description"), k))) continue;
            out.add(b);
        }
        if (r.get("ordertype").equals("5")) out.sort((a, b) -> Long.compare(number(b, "sumClickCount"), number(a, "sumClickCount")));
        else out.sort(Store.newestFirst("issueTime"));
        return out;
    }

    private static String parentOf(Store s, String categoryId) {
        for (JsonObject c : s.list("categories")) {
            for (JsonObject child : Store.list(c, "children")) if (string(child, "goodscategoryid").equals(categoryId)) return string(c, "goodscategoryid");
        }
        return "";
    }

    private static JsonArray categories(Store s) {
        JsonArray out = new JsonArray();
        for (JsonObject c : s.list("categories")) {
            JsonObject e = new JsonObject();
            e.add("category", pick(c, "goodscategoryid", "showName"));
            JsonArray kids = new JsonArray();
            for (JsonObject child : Store.list(c, "children")) kids.add(pick(child, "goodscategoryid", "showName"));
            e.add("list", kids);
            out.add(e);
        }
        return out;
    }

    interface View {
        JsonObject of(JsonObject book);
    }

    static JsonArray books(List<JsonObject> items, View view) {
        JsonArray a = new JsonArray();
        for (JsonObject b : items) a.add(view.of(b));
        return a;
    }

    /** A book as BookListModel reads it; covers stay relative to the reply's path. */
    static JsonObject book(JsonObject b) {
        JsonObject o = Store.copy(b);
        if (string(o, "bookCover1").isEmpty()) o.addProperty("bookCover1", string(b, "bookCover"));
        if (string(o, "url").isEmpty()) o.addProperty("url", string(b, "bookid"));
        return o;
    }

    /** A book as NewBookListModel / VideoRelatedBookModel read it. */
    static JsonObject newBook(JsonObject b) {
        return pick(b, "bookid", "bookShowName", "author", "price", "issueTime", "publishTime=issueTime", "bookCover");
    }

    /** A book in an ad slot or a sales ranking: url is the book id, the cover a full address. */
    private static JsonObject adBook(JsonObject b) {
        JsonObject o = pick(b, "bookid", "url=bookid", "description=bookShowName", "bookShowName", "author", "price", "issueTime");
        o.addProperty("bookCover", PIC + string(b, "bookCover"));
        return o;
    }

    private static JsonObject bookInfo(Store s, Req r) {
        JsonObject b = s.find("books", "bookid", r.get("bookid"));
        if (b == null) return miss("图书不存在");
        b.addProperty("sumClickCount", String.valueOf(number(b, "sumClickCount") + 1));
        JsonObject o = book(b);
        JsonArray latest = new JsonArray();
        for (JsonObject c : comments(s, c -> string(c, "commenttype").equals("book") && string(c, "commentobjid").equals(string(b, "bookid")))) {
            if (latest.size() < 3) latest.add(pick(c, "commentcontent", "createtime", "createusername"));
        }
        o.add("comments", latest);
        JsonArray a = new JsonArray();
        a.add(o);
        return ok(string(b, "series"), a);
    }

    /** newbooklist.do: books issued within "yyyy年MM月dd日——yyyy年MM月dd日" (default: the last 60 days). */
    private static JsonObject newBooks(Store s, Req r) {
        String[] scope = r.get("datescope").split("——");
        Date from = scope.length == 2 ? Store.date(scope[0], SCOPE) : null;
        Date to = scope.length == 2 ? Store.date(scope[1], SCOPE) : null;
        if (from == null || to == null) {
            to = Store.date(new SimpleDateFormat(SCOPE).format(new Date()), SCOPE);
            from = new Date(to.getTime() - 60L * 86400000L);
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject b : s.list("books")) {
            Date d = Store.day(string(b, "issueTime"));
            if (d != null && !d.before(from) && !d.after(to)) hits.add(b);
        }
        hits.sort(Store.newestFirst("issueTime"));
        SimpleDateFormat f = new SimpleDateFormat(SCOPE);
        return ok(f.format(from) + "——" + f.format(to), books(hits, ShopRoutes::newBook));
    }

    /** adspacelist.do and salesranking.do: a slot by signvalue (case-insensitive), count entries. */
    private static JsonObject adSpace(Store s, Req r) {
        JsonArray out = new JsonArray();
        for (String slot : s.obj("slots").keySet()) {
            if (!slot.equalsIgnoreCase(r.get("signvalue"))) continue;
            for (com.google.gson.JsonElement e : s.obj("slots").getAsJsonArray(slot)) {
                if (out.size() >= r.num("count", 10)) break;
                if (e.isJsonObject()) out.add(e.getAsJsonObject());
                else if (s.find("books", "bookid", e.getAsString()) != null) out.add(adBook(s.find("books", "bookid", e.getAsString())));
            }
        }
        return ok("", out);
    }

    private static JsonObject lookup(Store s, String name) {
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonObject l : s.list(name)) {
            JsonObject o = Store.copy(l);
            o.addProperty("sort", String.valueOf(++i));
            o.addProperty("signid", i);
            o.addProperty("sign", name);
            out.add(o);
        }
        return ok("", out);
    }

    // ---- comments ----

    interface Test {
        boolean ok(JsonObject o);
    }

    private static List<JsonObject> comments(Store s, Test t) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.list("comments")) if (t.ok(c)) out.add(c);
        out.sort(Store.newestFirst("createtime"));
        return out;
    }

    /** Comments as CommentListModel reads them, with the commented book or issue filled in. */
    private static JsonArray comments(Store s, List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject c : items) {
            JsonObject o = Store.copy(c);
            boolean pictures = false;
            for (int i = 1; i <= 5; i++) {
                if (string(o, "picture" + i).isEmpty()) o.addProperty("picture" + i, "");
                else pictures = true;
                if (string(o, "cutPicture" + i).isEmpty()) o.addProperty("cutPicture" + i, string(o, "picture" + i));
            }
            o.addProperty("isPicture", pictures ? 1 : 0);
            for (String k : new String[]{"auditstatus", "replycontent", "starlevel", "memberlevel", "filtercommentcontent"}) {
                if (string(o, k).isEmpty()) o.addProperty(k, k.equals("auditstatus") ? "0" : "");
            }
            JsonObject user = MemberRoutes.user(s, string(c, "createuserid"));
            o.addProperty("membernickname", user == null ? string(c, "createusername") : string(user, "nickname"));
            if (string(c, "commenttype").equals("journal")) {
                JsonObject issue = s.find("issues", "periodicalcontentid", string(c, "commentobjid"));
                JsonObject p = s.find("periodicals", "periodicalid", string(issue, "periodicalid"));
                o.addProperty("commentobjid2", string(issue, "periodicalid"));
                o.addProperty("commentobjname", string(p, "name") + " " + string(issue, "contentname"));
                o.addProperty("field1", string(issue, "cover"));
                o.addProperty("field2", string(p, "number"));
                o.addProperty("field6", string(p, "type"));
                o.addProperty("field7", string(issue, "sumPrice"));
                o.addProperty("field8", string(p, "editor"));
            } else {
                JsonObject b = s.find("books", "bookid", string(c, "commentobjid"));
                o.addProperty("commentobjname", string(b, "bookShowName"));
                o.addProperty("field1", string(b, "bookShowName"));
                o.addProperty("field2", string(b, "author"));
                o.addProperty("field3", string(b, "isbn"));
                o.addProperty("field4", string(b, "bookCover"));
                o.addProperty("field5", string(b, "price"));
            }
            a.add(o);
        }
        return a;
    }

    /** savebookcomment.do, saveperiodical.do and the multipart saveshowimgcomment.do. */
    private static JsonObject saveComment(Store s, Req r, String type, String objKey) {
        JsonObject user = MemberRoutes.user(s, r.get("account"));
        String obj = r.get(objKey);
        boolean known = type.equals("journal") ? s.find("issues", "periodicalcontentid", obj) != null : s.find("books", "bookid", obj) != null;
        if (user == null || !known || r.get("content").isEmpty()) return ok("false", null);
        if (type.equals("showimg") && r.files.isEmpty()) return ok("false", null);
        JsonObject c = new JsonObject();
        String id = s.nextId("c");
        c.addProperty("commentid", id);
        c.addProperty("commenttype", type);
        c.addProperty("commentobjid", obj);
        c.addProperty("commentcontent", r.get("content"));
        c.addProperty("createuserid", string(user, "username"));
        c.addProperty("createusername", string(user, "nickname").isEmpty() ? string(user, "username") : string(user, "nickname"));
        c.addProperty("createtime", Store.now());
        c.addProperty("auditstatus", "0");
        int slot = 0;
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            if (!f.getKey().startsWith("pic") || ++slot > 5) continue;
            String path = "comment/" + id + "_" + slot + ".png";
            s.uploads.put(path, f.getValue());
            c.addProperty("picture" + slot, path);
        }
        s.list("comments").add(c);
        return ok("true", null);
    }

    // ---- reviews ----

    private static List<JsonObject> reports(Store s) {
        List<JsonObject> all = new ArrayList<>(s.list("reports"));
        all.sort(Store.newestFirst("createtime"));
        all.sort((a, b) -> Long.compare(number(b, "istop"), number(a, "istop")));
        return all;
    }

    private static List<JsonObject> reportsOut(List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rep : items) {
            JsonObject o = Store.copy(rep);
            o.remove("books");
            if (string(o, "reporttime").isEmpty()) o.addProperty("reporttime", string(rep, "createtime"));
            out.add(o);
        }
        return out;
    }

    // ---- news ----

    private static List<JsonObject> newsList(Store s, Test t) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : s.list("news")) if (t.ok(x)) out.add(news(x));
        out.sort(Store.newestFirst("newsCreated"));
        return out;
    }

    static JsonArray news(Store s, Test t) {
        return array(newsList(s, t));
    }

    /** A news item as NewsListModel reads it. */
    static JsonObject news(JsonObject x) {
        JsonObject o = Store.copy(x);
        if (string(o, "newsModified").isEmpty()) o.addProperty("newsModified", string(x, "newsCreated"));
        if (string(o, "newPulishDate").isEmpty()) o.addProperty("newPulishDate", string(x, "newsCreated"));
        if (string(o, "newsCheckComment").isEmpty()) o.addProperty("newsCheckComment", 0);
        if (string(o, "reserve1").isEmpty()) o.addProperty("reserve1", "");
        o.addProperty("newsStatus", 1);
        return o;
    }

    private static JsonObject sitePage(Store s, String key) {
        JsonObject p = s.obj("pages").getAsJsonObject(key);
        if (p == null) return miss("暂无内容");
        JsonArray a = new JsonArray();
        a.add(p);
        return ok("", a);
    }
}
