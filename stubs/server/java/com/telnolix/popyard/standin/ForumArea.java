/*
 * Part of the PopYard stand-in server (see StandInServer): the forum servers (server-api.md §7) and
 * publishing (§8), seeded from /standin/forum.txt. Topics and replies are Posts in one tree per topic.
 *
 *   GET bbs.forumhub.example?op=threads&lan&fid              the stream guide: next_url, next_sid, next_id
 *   GET bbs.forumhub.example?op=ltl&lan&fid&sid&id           a page of topics (newest first) after the cursor
 *   GET square.forumhub.example | forum.forumhub.example?op=ranked&lan&fid   the most replied topics
 *   GET bbs.forumhub.example?op=ltp&lan&sid&id[&p]           a topic and a page of its reply tree (pre-order)
 *   GET bbs.forumhub.example?op=lp&lan&sid&id                one post
 *   POST {note} op=6                                         a new topic, a reply, or a news comment
 *
 * en posts live on server sid 1, cn on sid 2 (tw is asked with lan=tw and answered with cn: the app
 * converts). fid 0 is "all forums". Other areas read postsBy(uid) and newsThread(lan, nsid, nid); a
 * published post becomes an item of its author's portal (PortalArea), a published memo links to its topic.
 */
package com.telnolix.popyard.standin;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

/**
 * Serves topics and replies from one in-memory map of Posts, seeded when the object is built and
 * grown by publish; nothing is written to disk. add() copies each reply's language, server id,
 * forum and root from its parent and adds one to descendant on every ancestor, so in the seed a
 * reply must come after its parent. Topic lists and the reply tree are paged in fixed small sizes
 * (PAGE, TREE_PAGE), and the ranked list gives at most two topics, each with at least one reply.
 * Publishing checks only the login, the title, a 5000-character limit, the forum range and, for
 * replies, non-empty content, then passes the new post to MemoArea and PortalArea.
 */
final class ForumArea implements Area {
    static final String BBS_HOST = "bbs.forumhub.example";
    static final String BASE = "https://" + BBS_HOST;
    static final String COUNT_BASE = "https://count.appserver.example";
    static final int PAGE = 3;
    static final int TREE_PAGE = 4;

    static final class Post {
        int sid, id, fid, rootId, parentId, author /* uid, 0 = anonymous */, descendant;
        String lan, subject, content, pename, date /* yyyy-MM-dd */, time /* HH:mm:ss */,
                url /* base URL of the server that answers op=ltp / op=lp for it */;
        /** The news article (server id, id) whose discussion this root is; 0 for forum topics. */
        int nsid, nid;
        final List<Post> replies = new ArrayList<>();
    }

    private StandInServer server;
    private final Map<Integer, Post> posts = new LinkedHashMap<>();
    private final Map<String, String> forumNames = new HashMap<>();
    private final Map<Integer, String> people = new HashMap<>();
    private int nextId = 1;

    ForumArea() {
        for (Seed.Record r : Seed.ofType(Seed.read("people.txt"), "person")) people.put(r.getInt("uid", 0), r.get("name"));
        for (Seed.Record r : Seed.read("forum.txt")) {
            if (r.type.equals("forum")) { forumNames.put(r.get("lan") + r.get("fid"), r.get("name")); continue; }
            Post parent = r.type.equals("reply") ? posts.get(r.getInt("parent", -1)) : null;
            if (r.type.equals("reply") && parent == null) throw new IllegalStateException("stand-in: reply before its parent " + r);
            String[] when = r.get("date").split(" ");
            add(r.getInt("id", -1), parent, r.get("lan"), r.getInt("fid", 0), r.getInt("uid", 0), r.get("pename"),
                    r.get("subject"), r.get("content"), when[0], when.length > 1 ? when[1] : "00:00:00");
        }
    }

    @Override
    public void install(StandInServer server) {
        this.server = server;
        server.onHost(BBS_HOST, this);
        server.onHost("square.forumhub.example", this);
        server.onHost("forum.forumhub.example", this);
        server.onRole("note", this);
        server.onItemBase("topic", (sid, id) -> posts.containsKey(id) ? BASE : "");
        server.onItemBase("post", (sid, id) -> posts.containsKey(id) ? BASE : "");
    }

    @Override
    public Reply handle(Request q) throws Exception {
        if (q.role.equals("note")) return q.p("op").equals("6") ? publish(q) : null;
        if (!q.script.equals("worker.cgi") || !q.prefix.isEmpty()) return null;
        switch (q.p("op")) {
            case "threads": return Reply.json("object_name", "guide", "next_url", BASE, "next_sid", sid(lan(q)), "next_id", 0);
            case "ltl": return q.host.equals(BBS_HOST) ? topics(q) : null;
            case "ranked": return q.host.equals(BBS_HOST) ? null : ranked(q);
            case "ltp": return q.host.equals(BBS_HOST) ? topic(q) : null;
            case "lp": return q.host.equals(BBS_HOST) ? post(q) : null;
            default: return null;
        }
    }

    /** Topics and replies by a person, newest first. */
    List<Post> postsBy(int uid) {
        List<Post> out = new ArrayList<>();
        for (Post p : posts.values()) if (p.author == uid) out.add(p);
        out.sort(NEWEST);
        return out;
    }

    /** The root of a news article's discussion, null if none. */
    Post newsThread(String lan, int nsid, int nid) {
        for (Post p : posts.values()) {
            if (p.nid != 0 && p.nid == nid && p.nsid == nsid && p.lan.equals(lan(lan))) return p;
        }
        return null;
    }

    Post post(int id) { return posts.get(id); }

    private static final Comparator<Post> NEWEST =
            Comparator.comparing((Post p) -> p.date + " " + p.time).thenComparingInt(p -> p.id).reversed();

    private static String lan(Request q) { return lan(q.lan()); }

    /** The content language: tw is served the cn posts. */
    private static String lan(String lan) { return lan.equals("en") ? "en" : "cn"; }

    private static int sid(String lan) { return lan.equals("en") ? 1 : 2; }

    private Post add(int id, Post parent, String lan, int fid, int author, String pename, String subject, String content,
                     String date, String time) {
        Post p = new Post();
        p.id = id > 0 ? id : nextId;
        nextId = Math.max(nextId, p.id + 1);
        p.lan = parent != null ? parent.lan : lan(lan);
        p.sid = sid(p.lan);
        p.fid = parent != null ? parent.fid : fid;
        p.parentId = parent != null ? parent.id : 0;
        p.rootId = parent != null ? parent.rootId : p.id;
        p.author = author;
        p.pename = author > 0 && people.containsKey(author) ? people.get(author) : pename;
        p.subject = subject;
        p.content = content;
        p.date = date;
        p.time = time;
        p.url = BASE;
        posts.put(p.id, p);
        if (parent != null) parent.replies.add(p);
        for (Post a = parent; a != null; a = posts.get(a.parentId)) a.descendant++;
        return p;
    }

    private List<Post> roots(String lan, int fid) {
        List<Post> out = new ArrayList<>();
        for (Post p : posts.values()) {
            if (p.parentId == 0 && p.lan.equals(lan) && (fid == 0 || p.fid == fid)) out.add(p);
        }
        out.sort(NEWEST);
        return out;
    }

    /** §7.2: the topics after the cursor (id 0 = from the start), a page of them. */
    private Reply topics(Request q) throws Exception {
        String lan = lan(q);
        List<Post> all = roots(lan, q.i("fid", 0));
        int from = 0;
        int after = q.i("id", 0);
        if (after > 0) {
            while (from < all.size() && all.get(from).id != after) from++;
            from++;
        }
        JSONObject o = new JSONObject().put("object_name", "topic_list").put("adBit", 0);
        int n = 0;
        for (int i = from; i < all.size() && n < PAGE; i++, n++) topicKeys(o, n, all.get(i)).put("url_" + n, all.get(i).url);
        o.put("total", n);
        if (from + n < all.size()) {
            o.put("next_url", BASE).put("next_sid", sid(lan)).put("next_id", all.get(from + n - 1).id);
        }
        return Reply.json(o);
    }

    /** §7.3: the most replied topics of a forum, with the site table url_SID. */
    private Reply ranked(Request q) throws Exception {
        List<Post> all = roots(lan(q), q.i("fid", 0));
        all.removeIf(p -> p.descendant == 0);
        all.sort(Comparator.comparingInt((Post p) -> p.descendant).reversed());
        JSONObject o = new JSONObject().put("object_name", "topic_list");
        for (int k = 0; k < 3; k++) o.put("url_" + k, BASE);
        int n = Math.min(2, all.size());
        for (int i = 0; i < n; i++) topicKeys(o, i, all.get(i));
        return Reply.json(o.put("total", n));
    }

    private JSONObject topicKeys(JSONObject o, int i, Post p) throws Exception {
        return o.put("sid_" + i, p.sid).put("pid_" + i, p.id).put("sub_" + i, p.subject)
                .put("date_" + i, p.date + " " + p.time.substring(0, 5)).put("descendant_" + i, p.descendant)
                .put("size_" + i, size(p)).put("uid_" + i, p.author).put("portal_" + i, portal(p))
                .put("pename_" + i, p.pename).put("reg_" + i, p.author > 1 ? "1" : "0").put("avatar_" + i, avatar(p));
    }

    private static int size(Post p) { return p.content.getBytes(java.nio.charset.StandardCharsets.UTF_8).length; }

    private static String portal(Post p) {
        return p.author > 1 ? "https://portal.newsboard.example/p/" + p.author : "0";
    }

    private String avatar(Post p) {
        return p.author > 1 ? server.images().imageUrl("avatar", "" + p.author) + "?uid=" + p.author : "";
    }

    private String forumName(Post p) { return forumNames.getOrDefault(p.lan + p.fid, ""); }

    /** §7.4: a topic (any post of it names its root) and page p (default 1) of its reply tree in pre-order. */
    private Reply topic(Request q) throws Exception {
        Post asked = posts.get(q.i("id", -1));
        if (asked == null || asked.sid != q.i("sid", asked.sid)) {
            return Reply.note(q.say("This topic does not exist.", "此主题不存在。", "此主題不存在。"));
        }
        Post t = posts.get(asked.rootId);
        List<Post> tree = new ArrayList<>();
        List<Integer> depth = new ArrayList<>();
        walk(t, 1, tree, depth);
        int page = Math.max(1, q.i("p", 1));
        JSONObject o = new JSONObject().put("object_name", "topic").put("adBit", 0)
                .put("topic", t.subject).put("top_content", t.content).put("url_plus", COUNT_BASE).put("url_star", COUNT_BASE)
                .put("top_rid", t.id).put("top_fname", forumName(t)).put("top_date", t.date + " " + t.time.substring(0, 5))
                .put("top_size", size(t)).put("top_descendant", t.descendant).put("top_children", t.replies.size())
                .put("top_fid", t.fid).put("top_uid", t.author).put("top_pename", t.pename).put("top_portal", portal(t))
                .put("top_reg", t.author > 1 ? "1" : "0").put("top_avatar", avatar(t))
                .put("url_worker", BASE).put("lan", q.lan());
        int n = 0;
        for (int i = (page - 1) * TREE_PAGE; i < tree.size() && n < TREE_PAGE; i++, n++) {
            Post p = tree.get(i);
            o.put("subject_" + n, p.subject).put("pid_" + n, p.id).put("rid_" + n, p.rootId).put("fid_" + n, p.fid)
                    .put("sid_" + n, p.sid).put("g_" + n, depth.get(i)).put("l_" + n, 0)
                    .put("date_" + n, p.date + " " + p.time.substring(0, 5)).put("children_" + n, p.replies.size())
                    .put("descendant_" + n, p.descendant).put("size_" + n, size(p)).put("reg_" + n, p.author > 1 ? "1" : "0")
                    .put("pename_" + n, p.pename).put("uid_" + n, p.author).put("portal_" + n, portal(p))
                    .put("avatar_" + n, avatar(p));
        }
        return Reply.json(o.put("total", n));
    }

    private static void walk(Post p, int g, List<Post> tree, List<Integer> depth) {
        for (Post r : p.replies) {
            tree.add(r);
            depth.add(g);
            walk(r, g + 1, tree, depth);
        }
    }

    /** §7.5: one post. */
    private Reply post(Request q) throws Exception {
        Post p = posts.get(q.i("id", -1));
        if (p == null) return Reply.note(q.say("This post does not exist.", "此帖子不存在。", "此帖子不存在。"));
        return Reply.json(new JSONObject().put("object_name", "forum_post").put("fname", forumName(p))
                .put("rid", p.rootId).put("parent", p.parentId).put("descendant", p.descendant).put("sid", p.sid)
                .put("fid", p.fid).put("subject", p.subject).put("date", p.date).put("size", size(p)).put("time", p.time)
                .put("uid", p.author).put("pename", p.pename).put("url_avatar", avatar(p)).put("url_portal", portal(p))
                .put("reg", p.author > 1 ? "1" : "0").put("content", p.content).put("adBit", 0)
                .put("url_plus", COUNT_BASE).put("url_star", COUNT_BASE));
    }

    /**
     * §8: POST {note} op=6. A new topic (parent_id 0, no news), a reply under parent_id, or a news
     * comment (nsid, news_id): the first comment opens the article's discussion thread.
     */
    private Reply publish(Request q) throws Exception {
        if (q.session == null) {
            return Reply.note(q.say("Please log in first.", "请先登录。", "請先登錄。"));
        }
        String subject = q.p("subject").trim();
        String content = q.p("content");
        String pename = q.p("pename").trim();
        if (subject.isEmpty()) return Reply.note(q.say("Please enter a title.", "请输入标题。", "請輸入標題。"));
        if (content.length() > 5000) {
            return Reply.note(q.say("The content is too long.", "内容太长。", "內容太長。"));
        }
        if (pename.isEmpty()) pename = q.session.user.name;
        String[] now = LocalDateTime.now().format(Accounts.TIME).split(" ");
        int uid = q.session.user.uid;
        int nsid = q.i("nsid", 0);
        int nid = q.i("news_id", q.i("nid", 0));
        int parentId = q.i("parent_id", 0);
        Post parent;
        if (parentId == 0 && nid > 0) {
            parent = newsThread(q.lan(), nsid, nid);
            if (parent == null) {
                parent = add(0, null, q.lan(), newsForum(lan(q)), 0, "PopYard", subject,
                        server.area(NewsArea.class).about(nsid, nid), now[0], now[1]);
                parent.nsid = nsid;
                parent.nid = nid;
            }
        } else if (parentId == 0) {
            int fid = q.i("forum_id", 0);
            if (fid < 1 || fid > (lan(q).equals("en") ? 20 : 24)) {
                return Reply.note(q.say("Please choose a forum.", "请选择板块。", "請選擇板塊。"));
            }
            Post t = add(0, null, q.lan(), fid, uid, pename, subject, content, now[0], now[1]);
            StandInServer.log("new topic " + t.id + " in forum " + fid + " by uid " + uid);
            server.area(MemoArea.class).linkPost(uid, q.i("note_id", 0), t.id, t.date, t.time, t.lan, t.url, t.sid);
            server.area(PortalArea.class).add(uid, "topic", t.sid, t.id, t.url, t.lan, t.subject, t.content, t.pename);
            return goTo(q, t);
        } else {
            parent = posts.get(parentId);
            if (parent == null) return Reply.note(q.say("This topic does not exist.", "此主题不存在。", "此主題不存在。"));
        }
        if (content.trim().isEmpty()) return Reply.note(q.say("Please write something.", "请输入内容。", "請輸入內容。"));
        Post r = add(0, parent, q.lan(), 0, uid, pename, subject, content, now[0], now[1]);
        StandInServer.log("new reply " + r.id + " under " + parent.id + " by uid " + uid);
        server.area(PortalArea.class).add(uid, "post", r.sid, r.id, r.url, r.lan, r.subject, r.content, r.pename);
        return goTo(q, r);
    }

    /** News discussions go to the first forum of the language. */
    private int newsForum(String lan) {
        int fid = Integer.MAX_VALUE;
        for (String k : forumNames.keySet()) if (k.startsWith(lan)) fid = Math.min(fid, Integer.parseInt(k.substring(2)));
        return fid == Integer.MAX_VALUE ? 1 : fid;
    }

    private static Reply goTo(Request q, Post p) throws Exception {
        return Reply.json("object_name", "go_to_url", "url_bbsx", p.url, "lan", q.lan(), "r", "0",
                "sid", "" + p.sid, "id", "" + p.rootId, "adBit", "0");
    }
}
