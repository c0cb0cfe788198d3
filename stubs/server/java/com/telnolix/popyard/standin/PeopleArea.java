/*
 * Part of the PopYard stand-in server (see StandInServer): the people servers (server-api.md §10, §13):
 * the authors' ranking, their public portal pages, the fortune-cookie page of an author with no portal,
 * and the per-user "follow" role (who a user follows, kept per user in memory).
 *
 *   GET chinese.newsboard.example | people.newsboard.example ?lan&f&p   ranking of category f, page p:
 *                                      people_list (with each author's latest post) | the end-of-list note
 *   GET portal.newsboard.example/p/UID ?lan&op=lpp|lpl&uid&p           a person's page: myport_page (page 1,
 *                                      with the header) | myport_list; items are the person's forum posts
 *   GET api.portal.example ?lan                                        fortune_cookie (author with no portal)
 *   POST {follow}  op=2 act=bmk p n                                    follow p: done
 *   GET  {follow} ?op=2&act=fp&p                                       p's page seen: clears his dirty mark
 *   GET  {follow} ?t=stream&tid&id                                     posts of the people followed, newest
 *                                      first, paged by next_table (0, -1 at the end) / next_start (offset)
 *   GET  {follow} ?t=people                                            one row per person followed: myfollow
 *   GET  {follow} ?op=2&act=del&p                                      unfollow p: myfollow
 *
 * Seed: /standin/people.txt ([person] uid, name, lan, f, slogan, color, rank; [anonymous] per lan). The
 * people's posts are the forum's (ForumArea.postsBy).
 */
package com.telnolix.popyard.standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

final class PeopleArea implements Area {
    static final String PORTAL_HOST = "portal.newsboard.example";
    /** Page sizes of the ranking and of a person's page (which the app ends at a page of one item or none). */
    static final int RANK_PAGE = 1, PAGE = 2;

    private static final class Person {
        int uid, f, rank, color;
        String name, lan, slogan;
    }

    /** One person a user follows; dirty while his latest post is newer than when his page was last seen. */
    private static final class Follow {
        final int uid;
        String seen = "";
        final String since = Accounts.now();

        Follow(int uid) { this.uid = uid; }
    }

    private final Map<Integer, Person> people = new LinkedHashMap<>();
    private final Map<String, Seed.Record> anonymous = new HashMap<>();
    /** Per user uid: the people followed, in the order followed. */
    private final Map<Integer, Map<Integer, Follow>> follows = new HashMap<>();
    private StandInServer server;

    PeopleArea() {
        List<Seed.Record> seed = Seed.read("people.txt");
        for (Seed.Record r : Seed.ofType(seed, "person")) {
            Person p = new Person();
            p.uid = r.getInt("uid", 0);
            p.name = r.get("name");
            p.lan = r.get("lan", "en");
            p.f = r.getInt("f", 0);
            p.rank = r.getInt("rank", 99);
            p.color = r.getInt("color", 0);
            p.slogan = r.get("slogan");
            people.put(p.uid, p);
        }
        for (Seed.Record r : Seed.ofType(seed, "anonymous")) anonymous.put(r.get("lan"), r);
    }

    @Override
    public void install(StandInServer server) {
        this.server = server;
        server.onHost("chinese.newsboard.example", this);
        server.onHost("people.newsboard.example", this);
        server.onHost(PORTAL_HOST, this);
        server.onHost("api.portal.example", this);
        server.onRole("follow", this);
    }

    @Override
    public Reply handle(Request q) throws JSONException {
        if (q.role.equals("follow")) return follow(q);
        if (!q.script.equals("worker.cgi")) return null;
        switch (q.host) {
            case PORTAL_HOST: return q.prefix.startsWith("/p/") ? portal(q) : null;
            case "api.portal.example": return fortuneCookie(q);
            default: return q.prefix.isEmpty() && q.has("f") ? ranking(q) : null;
        }
    }

    /** A person's portal base URL (the app appends /cgi-mod/worker.cgi). */
    static String portalUrl(int uid) {
        return "https://" + PORTAL_HOST + "/p/" + uid;
    }

    private String avatar(int uid) {
        return server.images().imageUrl("avatar", String.valueOf(uid)) + "?uid=" + uid;
    }

    /** The name of a seeded person or of an account, null when neither. */
    private String nameOf(int uid) {
        Person p = people.get(uid);
        if (p != null) return p.name;
        Accounts.User u = server.accounts().byUid(uid);
        return u == null ? null : u.name;
    }

    private List<ForumArea.Post> postsOf(int uid) {
        return server.area(ForumArea.class).postsBy(uid);
    }

    /** The text of a post's content (image lines left out), cut short. */
    private static String abstractOf(ForumArea.Post post) {
        StringBuilder b = new StringBuilder();
        for (String line : post.content.split("\n")) {
            String t = line.trim();
            if (t.isEmpty() || t.startsWith("http") || t.startsWith("ihttp") || t.startsWith("<")) continue;
            b.append(b.length() == 0 ? "" : " ").append(t);
        }
        return b.length() > 80 ? b.substring(0, 80) + "..." : b.toString();
    }

    /** The image lines of a post's content, separated by single spaces. */
    private static String picsOf(ForumArea.Post post) {
        StringBuilder b = new StringBuilder();
        for (String line : post.content.split("\n")) {
            String t = line.trim();
            if (t.startsWith("ihttp")) t = t.substring(1);
            if (t.startsWith("http")) b.append(b.length() == 0 ? "" : " ").append(t);
        }
        return b.toString();
    }

    /** §10.1: the people of category f writing in the request's language, by rank, RANK_PAGE a page. */
    private Reply ranking(Request q) throws JSONException {
        String lan = q.lan().equals("en") ? "en" : "cn";
        int f = q.i("f", 0);
        int page = Math.max(1, q.i("p", 1));
        List<Person> ranked = new ArrayList<>();
        for (Person p : people.values()) if (p.lan.equals(lan) && p.f == f) ranked.add(p);
        ranked.sort(Comparator.comparingInt(p -> p.rank));
        int from = (page - 1) * RANK_PAGE;
        if (from >= ranked.size()) return Reply.note(q.say("Sorry, no more. ", "就到这里吧。", "就到这里吧。"));
        JSONObject o = new JSONObject().put("object_name", "people_list").put("adBit", 0);
        int i = 0;
        for (Person p : ranked.subList(from, Math.min(ranked.size(), from + RANK_PAGE))) {
            List<ForumArea.Post> posts = postsOf(p.uid);
            ForumArea.Post post = posts.isEmpty() ? null : posts.get(0);
            o.put("uid_" + i, p.uid).put("name_" + i, p.name).put("avatar_" + i, avatar(p.uid))
                    .put("rank_" + i, p.rank).put("url_" + i, portalUrl(p.uid))
                    .put("post_url_" + i, post == null ? "" : post.url + "/cgi-mod/worker.cgi")
                    .put("post_language_" + i, post == null ? lan : post.lan)
                    .put("post_site_" + i, post == null ? 0 : post.sid).put("post_id_" + i, post == null ? 0 : post.id)
                    .put("post_subject_" + i, post == null ? "" : post.subject)
                    .put("post_abstract_" + i, post == null ? "" : abstractOf(post))
                    .put("post_pic_" + i, post == null ? "" : picsOf(post));
            i++;
        }
        return Reply.json(o.put("total", i));
    }

    /** §10.3: a person's page: page 1 (op=lpp) with the header, later pages (op=lpl); PAGE posts a page. */
    private Reply portal(Request q) throws JSONException {
        int uid;
        try {
            uid = Integer.parseInt(q.prefix.substring(3));
        } catch (NumberFormatException e) {
            return null;
        }
        String name = nameOf(uid);
        if (name == null) return Reply.note(q.say("There is no such person.", "查无此人。", "查無此人。"));
        Person person = people.get(uid);
        int page = Math.max(1, q.i("p", 1));
        boolean first = q.p("op").equals("lpp");
        JSONObject o = new JSONObject().put("object_name", first ? "myport_page" : "myport_list");
        if (first) {
            o.put("reg", 1).put("name", name).put("portal", portalUrl(uid) + "/cgi-mod/worker.cgi")
                    .put("avatar", avatar(uid)).put("adBit", 0)
                    .put("config_avatar_url", avatar(uid)).put("config_avatar", uid + ".png")
                    .put("config_slogan", person == null ? "" : person.slogan)
                    .put("config_bgcolor", person == null ? 0 : person.color);
        }
        List<ForumArea.Post> posts = postsOf(uid);
        int from = (page - 1) * PAGE;
        int i = 0;
        for (ForumArea.Post p : posts.subList(Math.min(from, posts.size()), Math.min(posts.size(), from + PAGE))) {
            o.put("subject_" + i, p.subject).put("id_" + i, p.id).put("item_id_" + i, p.id)
                    .put("item_type_" + i, p.rootId == p.id ? "topic" : "post").put("item_url_" + i, p.url)
                    .put("item_site_" + i, p.sid).put("abstract_" + i, abstractOf(p))
                    .put("date_" + i, p.date).put("time_" + i, p.time).put("item_language_" + i, p.lan)
                    .put("item_pename_" + i, p.pename).put("item_pic_" + i, picsOf(p));
            i++;
        }
        o.put("total", i).put("tip", q.say("That's all of " + name + "'s posts.",
                "这就是" + name + "的全部文章。", "這就是" + name + "的全部文章。"));
        return Reply.json(o);
    }

    /** §10.3: the page of an author with no portal. */
    private Reply fortuneCookie(Request q) throws JSONException {
        Seed.Record a = anonymous.get(q.lan().equals("en") ? "en" : "cn");
        return Reply.json("object_name", "fortune_cookie", "reg", 0, "name", a.get("name"), "portal", "0",
                "slogan", a.get("slogan"), "cookie", a.get("cookie"), "adBit", 0);
    }

    /** §10.2, §10.4, §10.5, §13: the per-user follow URL. */
    private Reply follow(Request q) throws JSONException {
        if (q.session == null) {
            return Reply.ban(q.say("Please log in again.", "请重新登录。", "請重新登錄。"));
        }
        Map<Integer, Follow> mine = follows.computeIfAbsent(q.session.user.uid, k -> new LinkedHashMap<>());
        int uid = q.i("p", 0);
        switch (q.p("act")) {
            case "bmk":
                String name = nameOf(uid);
                if (name == null || uid == q.session.user.uid) {
                    return Reply.note(q.say("This person can't be followed.", "无法关注此人。", "無法關註此人。"));
                }
                mine.putIfAbsent(uid, new Follow(uid));
                StandInServer.log("follow " + q.session.user.name + " -> " + uid + " " + name);
                return Reply.json("object_name", "done");
            case "fp":
                Follow seen = mine.get(uid);
                if (seen != null) seen.seen = Accounts.now();
                return Reply.json("object_name", "done");
            case "del":
                if (mine.remove(uid) == null) {
                    return Reply.note(q.say("You don't follow this person.", "您没有关注此人。", "您沒有關註此人。"));
                }
                return Reply.json("object_name", "myfollow");
            default:
                break;
        }
        switch (q.p("t")) {
            case "people": return followList(q, mine);
            case "stream": return stream(q, mine);
            default: return null;
        }
    }

    private static String when(ForumArea.Post p) {
        return p.date + " " + p.time;
    }

    /** Puts row i: the person followed and one post of his (or, with none, the time he was followed). */
    private void putRow(JSONObject o, int i, Follow f, ForumArea.Post post) throws JSONException {
        List<ForumArea.Post> posts = postsOf(f.uid);
        boolean dirty = !posts.isEmpty() && when(posts.get(0)).compareTo(f.seen) > 0;
        o.put("dirty_" + i, dirty ? 1 : 0).put("people_id_" + i, f.uid).put("people_name_" + i, nameOf(f.uid))
                .put("people_avatar_" + i, avatar(f.uid)).put("people_url_" + i, portalUrl(f.uid))
                .put("post_language_" + i, post == null ? "" : post.lan).put("post_site_" + i, post == null ? 0 : post.sid)
                .put("post_id_" + i, post == null ? 0 : post.id).put("post_subject_" + i, post == null ? "" : post.subject)
                .put("post_abstract_" + i, post == null ? "" : abstractOf(post))
                .put("post_pic_" + i, post == null ? "" : picsOf(post)).put("post_url_" + i, post == null ? "" : post.url)
                .put("post_date_" + i, post == null ? f.since.substring(0, 10) : post.date)
                .put("post_time_" + i, post == null ? f.since.substring(11) : post.time);
    }

    /** §13.1: one row per person followed, with his latest post. */
    private Reply followList(Request q, Map<Integer, Follow> mine) throws JSONException {
        JSONObject o = new JSONObject().put("object_name", "myfollow");
        long now = System.currentTimeMillis() / 1000;
        int i = 0;
        for (Follow f : mine.values()) {
            List<ForumArea.Post> posts = postsOf(f.uid);
            putRow(o, i, f, posts.isEmpty() ? null : posts.get(0));
            o.put("current_time_" + i, now);
            i++;
        }
        return Reply.json(o.put("total", i));
    }

    /** §10.2: the posts of the people followed in the request's language, newest first, PAGE a page from offset id. */
    private Reply stream(Request q, Map<Integer, Follow> mine) throws JSONException {
        String lan = q.lan().equals("en") ? "en" : "cn";
        List<Object[]> all = new ArrayList<>();
        for (Follow f : mine.values()) {
            for (ForumArea.Post p : postsOf(f.uid)) if (p.lan.equals(lan)) all.add(new Object[] {f, p});
        }
        all.sort((a, b) -> when((ForumArea.Post) b[1]).compareTo(when((ForumArea.Post) a[1])));
        int start = Math.max(0, q.i("id", 0));
        int end = Math.min(all.size(), start + PAGE);
        JSONObject o = new JSONObject().put("object_name", "myfollow").put("adBit", 0)
                .put("current_time", System.currentTimeMillis() / 1000);
        int i = 0;
        for (Object[] row : all.subList(Math.min(start, end), end)) putRow(o, i++, (Follow) row[0], (ForumArea.Post) row[1]);
        return Reply.json(o.put("total", i).put("next_table", end < all.size() ? 0 : -1).put("next_start", end));
    }
}
