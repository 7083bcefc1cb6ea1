// A stand-in for the publisher's API servers, for tests and the start command: accounts (codes with
// their Set-Cookie / Cookie handshake, registration, login, password, phone, e-mail and profile
// changes), notices, favourites, second-hand book notices and feedback.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static stubserver.ApiServer.miss;
import static stubserver.ApiServer.ok;
import static stubserver.Store.PIC;
import static stubserver.Store.array;
import static stubserver.Store.page;
import static stubserver.Store.pick;
import static stubserver.Store.string;

final class MemberRoutes {
    private static final String COOKIE = "JSESSIONID";
    private static final String[] PROFILE = {"nickname", "sex", "age", "income", "netAddress", "netEquipment", "place", "profession", "qq"};

    static void register(Map<String, ApiServer.Route> m) {
        // ---- account (fg) ----
        m.put("send.do", MemberRoutes::sendCode);
        m.put("login.do", (s, r) -> {
            JsonObject u = user(s, r.get("username"));
            if (u == null || !string(u, "password").equals(r.get("password"))) {
                JsonObject o = ok("false", new JsonArray());
                o.addProperty("status", 0);
                o.addProperty("error", "用户名或密码错误");
                return o;
            }
            u.addProperty("last_loginTime", Store.now());
            return ok("true", login(u));
        });
        m.put("save.do", (s, r) -> {
            String phone = r.get("phone");
            if (phone.isEmpty() || user(s, phone) != null) return ok("null", null);
            if (!codeOk(s, r, r.get("phoneCode"), phone) || r.get("password").isEmpty()) return ok("false", null);
            JsonObject u = new JsonObject();
            u.addProperty("id", s.list("users").size() + 1);
            for (String k : new String[]{"username", "phone", "account"}) u.addProperty(k, phone);
            u.addProperty("password", r.get("password"));
            u.addProperty("createTime", Store.now());
            u.addProperty("memberid", s.nextId("m"));
            s.list("users").add(u);
            JsonObject welcome = new JsonObject();
            welcome.addProperty("noticeid", s.nextId("n"));
            welcome.addProperty("account", phone);
            welcome.addProperty("title", "欢迎加入读者会员");
            welcome.addProperty("content", "<p>感谢注册，完善资料可获得更多推荐。</p>");
            welcome.addProperty("author", "读者服务部");
            welcome.addProperty("editDate", Store.now());
            welcome.addProperty("status", 0);
            s.list("notices").add(welcome);
            return ok("true", login(u));
        });
        m.put("updatepwd.do", (s, r) -> {
            JsonObject u = user(s, r.get("phone"));
            if (u == null) return ok("null", null);
            if (!codeOk(s, r, r.get("phoneCode"), string(u, "phone")) || r.get("password").isEmpty()) return ok("false", null);
            u.addProperty("password", r.get("password"));
            return ok("true", null);
        });
        m.put("update.do", (s, r) -> {
            JsonObject u = user(s, r.get("oldPhone"));
            String phone = r.get("newPhone");
            if (u == null || phone.isEmpty()) return ok("", null);
            JsonObject other = user(s, phone);
            if (other != null && other != u) return ok("null", null);
            if (!codeOk(s, r, r.get("phoneCode"), phone)) return ok("false", null);
            u.addProperty("phone", phone);
            return ok("true", null);
        });
        m.put("update_email.do", (s, r) -> {
            JsonObject u = user(s, r.get("phone"));
            String email = r.get("email");
            if (u == null || email.isEmpty()) return ok("", null);
            JsonObject other = user(s, email);
            if (other != null && other != u) return ok("null", null);
            if (!codeOk(s, r, r.get("emailCode"), email)) return ok("false", null);
            u.addProperty("email", email);
            return ok("true", null);
        });

        // ---- member centre (zhsj) ----
        m.put("member/getmemberinfo.do", (s, r) -> {
            JsonObject u = user(s, r.get("account"));
            if (u == null) return miss("用户不存在");
            JsonObject o = pick(u, "memberid", "account=username", "faceImg", "score", "growthValue");
            for (String k : PROFILE) o.addProperty(k, string(u, k));
            JsonArray a = new JsonArray();
            a.add(o);
            return ok("", a);
        });
        m.put("member/update.do", (s, r) -> {
            JsonObject u = user(s, r.get("account"));
            if (u == null) return ok("false", null);
            for (String k : PROFILE) if (r.params.containsKey(k)) u.addProperty(k, r.get(k));
            byte[] face = r.files.get("file");
            if (face != null) {
                String path = "face/" + string(u, "username") + "_" + s.nextId("") + ".png";
                // Uploaded pictures live only in Store.uploads, so reset() drops them; ApiServer
                // serves them back under /shop/upload/ followed by this path.
                s.uploads.put(path, face);
                u.addProperty("faceImg", path);
            }
            return ok("true", null);
        });
        m.put("member/getnoticemymember.do", (s, r) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : notices(s, r.get("account"))) out.add(pick(x, "noticeid", "title", "editDate", "status"));
            for (JsonObject x : out) x.addProperty("status", Integer.parseInt(string(x, "status")));
            return ok("", array(page(out, r, "index")));
        });
        m.put("member/getnoticeinfo.do", (s, r) -> {
            JsonObject x = s.find("notices", "noticeid", r.get("noticeid"));
            if (x == null) return miss("消息不存在");
            JsonObject o = pick(x, "noticeid", "title", "content", "author", "editDate", "toSignvalue=account", "signvalue=noticeid");
            JsonObject u = user(s, string(x, "account"));
            o.addProperty("userid", string(u, "memberid"));
            o.addProperty("userName", string(u, "username"));
            JsonArray a = new JsonArray();
            a.add(o);
            return ok("", a);
        });
        m.put("member/updatereadnotice.do", (s, r) -> {
            JsonObject x = s.find("notices", "noticeid", r.get("noticeid"));
            if (x == null || !string(x, "account").equals(r.get("account"))) return ok("false", null);
            x.addProperty("status", 1);
            return ok("true", null);
        });
        m.put("member/getnotreadnoticenum.do", (s, r) -> {
            int unread = 0;
            for (JsonObject x : notices(s, r.get("account"))) if (string(x, "status").equals("0")) unread++;
            return ok(String.valueOf(unread), null);
        });

        // ---- favourites ----
        m.put("membercollection/savemembercollection.do", (s, r) -> {
            JsonObject u = user(s, r.get("account"));
            String type = r.get("collectiontype");
            if (u == null || target(s, type, r.get("objid")) == null) return ok("", null);
            JsonObject old = collection(s, string(u, "username"), r.get("objid"));
            if (old != null) return ok(string(old, "collectionid"), null);
            JsonObject c = new JsonObject();
            c.addProperty("collectionid", s.nextId("f"));
            c.addProperty("member", string(u, "username"));
            c.addProperty("collectiontype", type);
            c.addProperty("objId", r.get("objid"));
            c.addProperty("createtime", Store.now());
            s.list("collections").add(c);
            return ok(string(c, "collectionid"), null);
        });
        m.put("membercollection/checkiscollect.do", (s, r) -> {
            JsonObject c = collection(s, r.get("account"), r.get("objid"));
            return ok(c == null ? "" : string(c, "collectionid"), null);
        });
        m.put("member/deleteMembercollectionByCollectionid.do", (s, r) -> {
            List<String> ids = Arrays.asList(r.get("collectionids").split(","));
            boolean removed = s.list("collections").removeIf(c -> ids.contains(string(c, "collectionid")));
            return ok(removed ? "true" : "false", null);
        });
        m.put("member/getMembercollectionByType.do", (s, r) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : s.list("collections")) {
                JsonObject t = target(s, r.get("type"), string(c, "objId"));
                if (string(c, "member").equals(r.get("account")) && string(c, "collectiontype").equals(r.get("type")) && t != null) {
                    out.add(collectionOut(s, c, t));
                }
            }
            out.sort(Store.newestFirst("createtime"));
            return ok("", array(page(out, r, "index")));
        });

        // ---- second-hand book notices ----
        m.put("taoshu/gettaoshutype.do", (s, r) -> {
            JsonArray a = new JsonArray();
            for (JsonObject t : s.list("taoshutype")) a.add(Store.copy(t));
            return ok("", a);
        });
        m.put("taoshu/gettaoshulist.do", (s, r) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : s.list("taoshu")) {
                if (!r.get("account").isEmpty() && !string(t, "createuser").equals(r.get("account"))) continue;
                JsonObject o = Store.copy(t);
                for (int i = 1; i <= 5; i++) {
                    if (string(o, "pic" + i).isEmpty()) o.addProperty("pic" + i, "");
                    o.addProperty("cutpic" + i, string(o, "pic" + i));
                }
                out.add(o);
            }
            out.sort(Store.newestFirst("createtime"));
            return ok(PIC, array(page(out, r, "pageIndex")));
        });
        m.put("taoshu/savetaoshu.do", MemberRoutes::saveTaoshu);
        m.put("taoshu/updateinfostatus.do", (s, r) -> {
            boolean any = false;
            for (String id : r.get("ids").split(",")) {
                JsonObject t = s.find("taoshu", "taoshuid", id.trim());
                if (t != null) {
                    t.addProperty("status", "0");
                    any = true;
                }
            }
            return ok(any ? "true" : "false", null);
        });

        // ---- feedback ----
        m.put("feedback/addfeedback.do", (s, r) -> {
            if (r.get("info").isEmpty()) return ok("0", null);
            JsonObject f = pick(toJson(r), "account", "phone", "email", "info");
            f.addProperty("createtime", Store.now());
            s.list("feedback").add(f);
            return ok("1", null);
        });
    }

    /** A user by user name, phone or e-mail. */
    static JsonObject user(Store s, String account) {
        if (account == null || account.isEmpty()) return null;
        for (JsonObject u : s.list("users")) {
            if (account.equals(string(u, "username")) || account.equals(string(u, "phone")) || account.equals(string(u, "email"))) return u;
        }
        return null;
    }

    private static JsonArray login(JsonObject u) {
        JsonObject o = pick(u, "id", "username", "phone", "email", "realname", "createTime", "last_loginTime");
        o.addProperty("id", (int) Store.number(u, "id"));
        o.addProperty("isPhoneValid", true);
        o.addProperty("password", "");
        o.addProperty("updateTime", Store.now());
        o.addProperty("last_login_IP", "127.0.0.1");
        o.addProperty("originalsite", "www.publisher.example");
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /** send.do: a six-digit code for the phone (or the e-mail when given), kept under a new cookie. */
    private static JsonObject sendCode(Store s, Req r) {
        String target = r.get("email").isEmpty() ? r.get("phone") : r.get("email");
        if (target.isEmpty()) return ok("false", null);
        // No text message or e-mail goes out: the code is only held with the new session, and
        // tests read it back through ApiServer.lastCode.
        String session = Long.toHexString(s.random.nextLong()) + Long.toHexString(s.random.nextLong());
        s.lastCode = s.code();
        s.sessions.put(session, new String[]{s.lastCode, target});
        r.replyHeaders.put("Set-Cookie", COOKIE + "=" + session + "; Path=/; HttpOnly");
        return ok("true", null);
    }

    /** True when the request's cookie names a session whose code and target match; the code is then used up. */
    private static boolean codeOk(Store s, Req r, String code, String target) {
        String session = r.cookies.get(COOKIE);
        String[] held = session == null ? null : s.sessions.get(session);
        if (held == null || code.isEmpty() || !held[0].equals(code) || !held[1].equals(target)) return false;
        s.sessions.remove(session);
        return true;
    }

    private static List<JsonObject> notices(Store s, String account) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : s.list("notices")) if (!account.isEmpty() && string(x, "account").equals(account)) out.add(x);
        out.sort(Store.newestFirst("editDate"));
        return out;
    }

    private static JsonObject collection(Store s, String account, String objId) {
        for (JsonObject c : s.list("collections")) {
            if (string(c, "member").equals(account) && string(c, "objId").equals(objId)) return c;
        }
        return null;
    }

    /** What a favourite points at: a book, an issue (journal) or a review (bookcomment). */
    private static JsonObject target(Store s, String type, String id) {
        switch (type) {
            case "book": return s.find("books", "bookid", id);
            case "journal": return s.find("issues", "periodicalcontentid", id);
            case "bookcomment": return s.find("reports", "reportid", id);
            default: return null;
        }
    }

    /** A favourite as CollectListModel reads it; field1..7 hold what each list row shows. */
    private static JsonObject collectionOut(Store s, JsonObject c, JsonObject t) {
        JsonObject o = Store.copy(c);
        switch (string(c, "collectiontype")) {
            case "book":
                o.addProperty("objname", string(t, "bookShowName"));
                o.addProperty("field1", string(t, "issueTime"));
                o.addProperty("field2", string(t, "author"));
                o.addProperty("field3", string(t, "price"));
                o.addProperty("imgpath", string(t, "bookCover"));
                break;
            case "journal":
                JsonObject p = s.find("periodicals", "periodicalid", string(t, "periodicalid"));
                o.addProperty("objname", string(p, "name") + " " + string(t, "contentname"));
                o.addProperty("field1", string(p, "number"));
                o.addProperty("field4", string(p, "type"));
                o.addProperty("field6", string(t, "sumPrice"));
                o.addProperty("field7", string(p, "editor"));
                o.addProperty("imgpath", string(t, "cover"));
                break;
            default:
                o.addProperty("objname", string(t, "title"));
                o.addProperty("field1", string(t, "author"));
                o.addProperty("field2", string(t, "title"));
                o.addProperty("imgpath", string(t, "authorimg"));
        }
        return o;
    }

    /** savetaoshu.do (multipart): a new notice, or a change to the caller's own one when taoshuid is given. */
    private static JsonObject saveTaoshu(Store s, Req r) {
        JsonObject u = user(s, r.get("account"));
        if (u == null) return ok("false", null);
        for (String k : new String[]{"type", "nickname", "phone", "bookname", "message"}) if (r.get(k).isEmpty()) return ok("false", null);
        JsonObject t;
        if (!r.get("taoshuid").isEmpty()) {
            t = s.find("taoshu", "taoshuid", r.get("taoshuid"));
            if (t == null || !string(t, "createuser").equals(string(u, "username"))) return ok("false", null);
        } else {
            t = new JsonObject();
            t.addProperty("taoshuid", s.nextId("t"));
            t.addProperty("createuser", string(u, "username"));
            t.addProperty("createtime", Store.now());
            t.addProperty("status", "1");
            s.list("taoshu").add(t);
        }
        for (String k : new String[]{"type", "nickname", "phone", "bookname", "message"}) t.addProperty(k, r.get(k));
        for (int i = 1; i <= 5; i++) {
            byte[] pic = r.files.get("picture" + i);
            if (pic == null) continue;
            String path = "taoshu/" + string(t, "taoshuid") + "_" + i + "_" + s.nextId("") + ".png";
            s.uploads.put(path, pic);
            t.addProperty("pic" + i, path);
        }
        return ok("true", null);
    }

    private static JsonObject toJson(Req r) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : r.params.entrySet()) o.addProperty(e.getKey(), e.getValue());
        return o;
    }
}
