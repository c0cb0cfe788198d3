/*
 * Part of the PopYard stand-in server (see StandInServer): the news servers (server-api.md §6), seeded
 * from news.txt (articles) and people.txt (authors' names). cn and en articles; tw is asked for as cn.
 *
 *   news.newshub.example        ?lan&cid&t=all|pictorial|all_local|pictorial_local   news_guide
 *   stream.newshub.example      ?lan&sid&[cid]&op=lnl|lpl&id        news_threads / news_pictorial (local_ without
 *                               cid): PAGE articles after the cursor (sid, id), newest first; lpl: with a cover
 *   cn. / www.newshub.example   ?lan&cid&op=ranked  top_n_news;  ?lan&op=hot  top_n_hot  (most viewed)
 *   local.newshub.example       gate.cgi?lan&op=gate                ranked_local_news
 *   newsSID.newshub.example     ?lan&sid&rid&p&op=lnp  newspage (page p);  ?lan&sid&rid&op=ltr  related_list
 *   link.newsportal.example     linker.cgi?l=ORIGIN  url_go;  /story/ID  the original article (HTML, WebView)
 *   search.newsportal.example   query.cgi?lan&sub    search page (HTML, WebView)
 *   {shd}                       ?lan  myfeed (the user's feed);  ?l&sid&t=news&id&d&op=fp  footprint
 *
 * An article's discussion (pid, fid, fsid, url_bbsx, descendant) is the ForumArea's thread for it.
 *
 * A withdrawn article is in no list and its page is refused with a ban.
 * Views are the seed's hits plus the CounterArea's count; rankings and the feed follow them.
 */
package com.telnolix.popyard.standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import org.json.JSONObject;

/**
 * Serves news requests from articles read once, in the constructor, from the news and people
 * seeds, sorted by date string newest first, with ties broken by id. install registers the fixed
 * hosts, one host per article site, the "shd" role and the "news" item base used for bookmarks;
 * handle picks a reply by role, then host, then op, and returns null for any request it does not
 * answer. Lists drop withdrawn articles and read tw as cn; rankings and the feed order articles by
 * seed hits plus the counter area's views. Footprints are kept per user in memory, and the feed
 * puts categories the user has already read first.
 */
final class NewsArea implements Area {
    static final int PAGE = 3;
    static final String GUIDE_HOST = "news.newshub.example";
    static final String STREAM_HOST = "stream.newshub.example";
    static final String LINK_HOST = "link.newsportal.example";

    static final class Article {
        int id, sid, cid, author, hits;
        String lan, title, source, pename, date, cover, city, video;
        boolean origin, withdrawn;
        final List<String> pages = new ArrayList<>();
    }

    private final List<Article> articles = new ArrayList<>();
    private final Map<Integer, String> names = new HashMap<>();
    /** Footprints per uid: "sid:id" of the articles read. */
    private final Map<Integer, Set<String>> footprints = new HashMap<>();
    private StandInServer server;

    NewsArea() {
        for (Seed.Record r : Seed.ofType(Seed.read("people.txt"), "person")) names.put(r.getInt("uid", 0), r.get("name"));
        for (Seed.Record r : Seed.ofType(Seed.read("news.txt"), "article")) {
            Article a = new Article();
            a.id = r.getInt("id", 0);
            a.sid = r.getInt("sid", 1);
            a.cid = r.getInt("cid", 0);
            a.author = r.getInt("author", 0);
            a.hits = r.getInt("hits", 0);
            a.lan = r.get("lan", "en");
            a.title = r.get("title");
            a.source = r.get("source");
            a.pename = r.get("pename");
            a.date = r.get("date");
            a.cover = r.get("cover");
            a.city = r.get("city");
            a.video = r.get("video");
            a.origin = r.get("origin").equals("1");
            a.withdrawn = r.get("withdrawn").equals("1");
            for (int p = 1; !r.get("page" + p).isEmpty(); p++) a.pages.add(r.get("page" + p));
            articles.add(a);
        }
        articles.sort(Comparator.comparing((Article a) -> a.date).reversed().thenComparingInt(a -> a.id));
    }

    @Override
    public void install(StandInServer server) {
        this.server = server;
        for (String h : new String[] {GUIDE_HOST, STREAM_HOST, "cn.newshub.example", "www.newshub.example",
                "local.newshub.example", LINK_HOST, "search.newsportal.example"}) server.onHost(h, this);
        articles.stream().map(a -> host(a.sid)).distinct().forEach(h -> server.onHost(h, this));
        server.onRole("shd", this);
        server.onItemBase("news", (sid, id) -> "https://" + host(sid));
    }

    static String host(int sid) {
        return "news" + sid + ".newshub.example";
    }

    @Override
    public Reply handle(Request q) throws Exception {
        if (q.role.equals("shd")) return q.p("op").equals("fp") ? footprint(q) : feed(q);
        String op = q.p("op");
        switch (q.host) {
            case GUIDE_HOST:
                return q.has("t") ? Reply.json("object_name", "news_guide", "next_url", "https://" + STREAM_HOST,
                        "next_sid", 0, "next_id", 0) : null;
            case STREAM_HOST:
                return op.equals("lnl") || op.equals("lpl") ? stream(q) : null;
            case "cn.newshub.example":
            case "www.newshub.example":
                if (op.equals("ranked")) return list("top_n_news", ranked(of(q, q.i("cid", 0), false, false), 1));
                if (op.equals("hot")) return list("top_n_hot", ranked(of(q, 0, false, true), 2));
                return null;
            case "local.newshub.example":
                return op.equals("gate") ? list("ranked_local_news", ranked(of(q, 0, true, false), 1)) : null;
            case LINK_HOST:
                if (q.script.equals("linker.cgi")) return linker(q);
                return q.prefix.startsWith("/story/") ? story(find(1, -1, q.prefix.substring(7))) : null;
            case "search.newsportal.example":
                return q.script.equals("query.cgi") ? search(q) : null;
            default:
                if (op.equals("lnp")) return page(q);
                if (op.equals("ltr")) return related(q);
                return null;
        }
    }

    /** The articles of the request's language (tw reads cn), of category cid (0: all) or local ones. */
    private List<Article> of(Request q, int cid, boolean local, boolean pictorial) {
        String lan = q.lan().equals("en") ? "en" : "cn";
        return articles.stream().filter(a -> !a.withdrawn && a.lan.equals(lan) && (cid == 0 || a.cid == cid)
                && (!local || !a.city.isEmpty()) && (!pictorial || !a.cover.isEmpty())).collect(Collectors.toList());
    }

    private int views(Article a) {
        return a.hits + server.area(CounterArea.class).views(0, a.sid, a.id);
    }

    private List<Article> ranked(List<Article> list, int n) {
        return list.stream().sorted(Comparator.comparingInt(this::views).reversed()).limit(n).collect(Collectors.toList());
    }

    private Reply stream(Request q) throws Exception {
        boolean local = !q.has("cid");
        boolean pictorial = q.p("op").equals("lpl");
        List<Article> list = of(q, q.i("cid", 0), local, pictorial);
        int from = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).sid == q.i("sid", 0) && list.get(i).id == q.i("id", 0)) from = i + 1;
        }
        List<Article> page = list.subList(Math.min(from, list.size()), Math.min(from + PAGE, list.size()));
        String name = (local ? "local_" : "") + (pictorial ? "news_pictorial" : "news_threads");
        JSONObject o = rows(name, page);
        if (from + PAGE < list.size()) {
            Article last = page.get(page.size() - 1);
            o.put("next_url", "https://" + STREAM_HOST).put("next_sid", last.sid).put("next_id", last.id);
        }
        return Reply.json(o);
    }

    private Reply list(String name, List<Article> list) throws Exception {
        return Reply.json(rows(name, list));
    }

    private JSONObject rows(String name, List<Article> list) throws Exception {
        JSONObject o = new JSONObject().put("object_name", name).put("total", list.size()).put("adBit", 0);
        for (int i = 0; i < list.size(); i++) {
            Article a = list.get(i);
            o.put("url_" + i, "https://" + host(a.sid)).put("sid_" + i, a.sid).put("id_" + i, a.id)
                    .put("sub_" + i, a.title).put("source_" + i, a.source).put("pic_link_" + i, cover(a))
                    .put("country_" + i, "").put("city_" + i, a.city).put("date_" + i, a.date);
        }
        return o;
    }

    private String cover(Article a) {
        return a.cover.isEmpty() ? "" : server.images().imageUrl("cover", a.cover);
    }

    private Article find(int sid, int id, String idText) {
        int wanted = id >= 0 ? id : parse(idText);
        for (Article a : articles) if (a.id == wanted && (id < 0 || a.sid == sid)) return a;
        return null;
    }

    /** What an article's discussion root says: the article's title and its public link (as the app shares it). */
    String about(int sid, int id) {
        Article a = find(sid, id, "");
        return a == null ? "" : a.title + "\nhttps://news.corner-board.example/cgi-mod/newspage.cgi?lan=" + a.lan
                + "&sid=" + sid + "&r=0&id=" + id;
    }

    private static int parse(String s) {
        try { return Integer.parseInt(s); } catch (NumberFormatException e) { return -1; }
    }

    /** The language a reply names: the request's, where the article is Chinese and tw was asked for. */
    private static String lanOf(Request q, Article a) {
        return a.lan.equals("cn") && q.lan().equals("tw") ? "tw" : a.lan;
    }

    private Reply page(Request q) throws Exception {
        Article a = find(q.i("sid", 0), q.i("rid", 0), "");
        if (a == null) return Reply.note(q.say("This article is no longer here.", "这篇文章已经不在了。", "這篇文章已經不在了。"));
        if (a.withdrawn) return Reply.ban(q.say("This article has been withdrawn.", "这篇文章已被撤下。", "這篇文章已被撤下。"));
        int p = q.i("p", 1);
        if (p < 1 || p > a.pages.size()) return Reply.note(q.say("No such page.", "没有这一页。", "沒有這一頁。"));
        StringBuilder content = new StringBuilder();
        for (String line : a.pages.get(p - 1).split("\n")) {
            content.append(line.startsWith("image ") ? server.images().imageUrl("news", line.substring(6).trim()) : line)
                    .append('\n');
        }
        String[] video = a.video.split(":");
        ForumArea.Post t = server.area(ForumArea.class).newsThread(q.lan(), a.sid, a.id);
        JSONObject o = new JSONObject().put("object_name", "newspage").put("lan", lanOf(q, a)).put("cname", "" + a.cid)
                .put("subject", a.title)
                .put("author", a.author > 1 ? names.getOrDefault(a.author, "N/A") : a.pename)
                .put("url_author", a.author > 1 ? "https://portal.newsboard.example/p/" + a.author : "0")
                .put("author_id", a.author).put("source", a.source).put("date", a.date)
                .put("content", content.toString()).put("pic_link", cover(a))
                .put("video_link", video.length == 2 ? "https://media-host.example/cgi-mod/show.cgi?lan=" + lanOf(q, a)
                        + "&sid=" + video[0] + "&id=" + video[1] : "")
                .put("video_title", video.length == 2 ? server.area(VideoArea.class).title(parse(video[0]), parse(video[1])) : "")
                .put("page_num", "" + p).put("page_total", "" + a.pages.size())
                .put("nid", a.id).put("sid", a.sid)
                .put("pid", t == null ? 0 : t.id).put("fid", t == null ? 0 : t.fid).put("fsid", t == null ? 0 : t.sid)
                .put("url_bbsx", t == null ? "" : t.url).put("descendant", "" + (t == null ? 0 : t.descendant))
                .put("origin_news", a.origin ? "n" + a.id : "")
                .put("url_trail", "https://" + host(a.sid)).put("url_plus", CounterArea.BASE).put("adBit", 0);
        return Reply.json(o);
    }

    private Reply related(Request q) throws Exception {
        Article a = find(q.i("sid", 0), q.i("rid", 0), "");
        if (a == null) return Reply.note("no such article");
        List<Article> list = articles.stream().filter(b -> b != a && !b.withdrawn && b.lan.equals(a.lan) && b.cid == a.cid)
                .limit(3).collect(Collectors.toList());
        JSONObject o = new JSONObject().put("object_name", "related_list").put("total", list.size());
        for (int i = 0; i < list.size(); i++) {
            Article b = list.get(i);
            o.put("subject_" + i, b.title).put("url_" + i, "https://" + host(b.sid) + "/cgi-mod/worker.cgi?lan="
                    + lanOf(q, b) + "&sid=" + b.sid + "&rid=" + b.id + "&title=" + b.title.replaceAll("[&=]", " "));
        }
        return Reply.json(o);
    }

    private Reply linker(Request q) {
        String l = q.p("l");
        Article a = l.startsWith("n") ? find(1, -1, l.substring(1)) : null;
        return Reply.json("url_go", a != null && a.origin ? "https://" + LINK_HOST + "/story/" + a.id : "");
    }

    private static Reply html(String title, String body) {
        String page = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1>" + body + "</body></html>";
        return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8), "html " + title);
    }

    private Reply story(Article a) {
        if (a == null || !a.origin) return null;
        return html(a.title, "<p>" + a.source + ", " + a.date + "</p><p>"
                + String.join("</p><p>", a.pages).replace("\n", "</p><p>") + "</p>");
    }

    private Reply search(Request q) {
        String sub = q.p("sub").trim();
        StringBuilder b = new StringBuilder();
        for (Article a : of(q, 0, false, false)) {
            if (!sub.isEmpty() && (a.title.contains(sub) || sub.contains(a.title))) {
                b.append("<p>").append(a.title).append(" (").append(a.source).append(", ").append(a.date).append(")</p>");
            }
        }
        return html(sub, b.length() == 0 ? "<p>-</p>" : b.toString());
    }

    private Reply feed(Request q) throws Exception {
        if (q.session == null) return Reply.note(q.say("Please log in first.", "请先登录。", "請先登錄。"));
        Set<String> read = footprints.getOrDefault(q.session.user.uid, new HashSet<>());
        Map<Integer, Integer> liked = new HashMap<>();
        for (Article a : articles) if (read.contains(a.sid + ":" + a.id)) liked.merge(a.cid, 1, Integer::sum);
        List<Article> list = of(q, 0, false, false).stream().filter(a -> !read.contains(a.sid + ":" + a.id))
                .sorted(Comparator.comparingInt((Article a) -> liked.getOrDefault(a.cid, 0))
                        .thenComparingInt(this::views).reversed())
                .limit(PAGE + 1).collect(Collectors.toList());
        JSONObject o = new JSONObject().put("object_name", "myfeed").put("all_counter", list.size());
        for (int i = 0; i < list.size(); i++) {
            Article a = list.get(i);
            String lan = lanOf(q, a);
            o.put("all_link_" + i, "https://" + host(a.sid) + "/cgi-mod/worker.cgi?lan=" + lan + "&sid=" + a.sid + "&rid=" + a.id);
            o.put("all_l_" + i, String.join("|", lan, "news", "" + a.sid, "" + a.id, a.date, "-", "-", "-", "-", "-",
                    a.title, a.source, cover(a)));
        }
        return Reply.json(o);
    }

    private Reply footprint(Request q) {
        if (q.session == null) return Reply.note("not logged in");
        footprints.computeIfAbsent(q.session.user.uid, k -> new HashSet<>()).add(q.i("sid", 0) + ":" + q.i("id", 0));
        return Reply.json("object_name", "done");
    }
}
