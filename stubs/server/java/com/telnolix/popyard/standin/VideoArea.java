/*
 * Part of the PopYard stand-in server (see StandInServer): the video servers of the Video tab
 * (server-api.md §9), seeded from videos.txt, and the player pages their clips embed.
 *
 *   GET video.appserver.example ?op=guide&lan&cid                  video_guide: where the stream starts
 *   GET video.appserver.example ?op=lth&lan&cid&sid&id             video_threads: a page of PAGE videos from
 *                                                                  (sid, id), newest first, and the next cursor
 *   GET channel.appserver.example (cn) / tube.appserver.example (en, tw) ?op=ranked&lan&cid
 *                                                                  top_n_video: the RANKED most viewed
 *   GET video-host.example ?op=lnp&sid&rid                         the video's clips as a JSON array
 *                                                                  [{}, [clip, ...]] (also for news video links)
 *   GET player.video-host.example/embed/SID/ID/K                   clip K's player page (HTML, for the WebView)
 *
 * cid 0 (Feed) lists every video of the language, other cids their category; tw gets the cn videos (the
 * app converts them). Item URLs are https://video-host.example (the app appends /cgi-mod/worker.cgi);
 * view counts go to the counters (url_plus).
 */
package com.telnolix.popyard.standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class VideoArea implements Area {
    static final String GUIDE_HOST = "video.appserver.example";
    static final String DETAIL_HOST = "video-host.example";
    static final String PLAYER_HOST = "player.video-host.example";
    static final String COUNT_URL = "https://count.appserver.example";
    static final int PAGE = 3;
    static final int RANKED = 2;
    static final int CATEGORIES = 12;

    static final class Video {
        String lan, date, time, source, subject;
        int sid, id, cid, views;
        final List<String> clips = new ArrayList<>();
    }

    private final List<Video> videos = new ArrayList<>();
    private ImageArea images;

    VideoArea(List<Seed.Record> seed) {
        for (Seed.Record r : Seed.ofType(seed, "video")) {
            Video v = new Video();
            v.lan = r.get("lan");
            v.sid = r.getInt("sid", 0);
            v.id = r.getInt("id", 0);
            v.cid = r.getInt("cid", 0);
            v.date = r.get("date");
            v.time = r.get("time");
            v.views = r.getInt("views", 0);
            v.source = r.get("source");
            v.subject = r.get("subject");
            for (String c : r.get("clips", v.subject).split("\n")) v.clips.add(c.trim());
            videos.add(v);
        }
        videos.sort(Comparator.comparing((Video v) -> v.date + " " + v.time).reversed());
    }

    @Override
    public void install(StandInServer server) {
        images = server.images();
        server.onHost(GUIDE_HOST, this);
        server.onHost("channel.appserver.example", this);
        server.onHost("tube.appserver.example", this);
        server.onHost(DETAIL_HOST, this);
        server.onHost(PLAYER_HOST, this);
        server.onItemBase("video", (sid, id) -> find(sid, id) == null ? "" : "https://" + DETAIL_HOST);
    }

    @Override
    public Reply handle(Request q) throws JSONException {
        if (q.host.equals(PLAYER_HOST)) return q.prefix.startsWith("/embed/") ? player(q.prefix.substring(7)) : null;
        if (!q.script.equals("worker.cgi") || !q.prefix.isEmpty()) return null;
        if (q.host.equals(DETAIL_HOST)) return q.p("op").equals("lnp") ? detail(q) : null;
        int cid = q.i("cid", -1);
        if (q.has("cid") && (cid < 0 || cid >= CATEGORIES)) {
            return Reply.note(q.say("There is no such category.", "没有这个分类。", "沒有這個分類。"));
        }
        switch (q.p("op")) {
            case "guide": return q.host.equals(GUIDE_HOST) ? guide(q, list(q.lan(), cid)) : null;
            case "lth": return q.host.equals(GUIDE_HOST) ? page(q, list(q.lan(), cid)) : null;
            case "ranked": return q.host.equals(GUIDE_HOST) ? null : ranked(list(q.lan(), cid));
            default: return null;
        }
    }

    /** The videos of a language (tw reads cn) and category (0: all), newest first. */
    private List<Video> list(String lan, int cid) {
        String l = lan.equals("tw") ? "cn" : lan;
        List<Video> out = new ArrayList<>();
        for (Video v : videos) if (v.lan.equals(l) && (cid == 0 || v.cid == cid)) out.add(v);
        return out;
    }

    private Video find(int sid, int id) {
        for (Video v : videos) if (v.sid == sid && v.id == id) return v;
        return null;
    }

    /** The title of a video (sid, id) as a news article that carries it names it; "" if there is none. */
    String title(int sid, int id) {
        Video v = find(sid, id);
        return v == null ? "" : v.subject;
    }

    /** §9.1: the stream starts at the newest video (next_sid -1: nothing to list). */
    private Reply guide(Request q, List<Video> list) {
        return Reply.json("object_name", "video_guide", "next_url", "https://" + GUIDE_HOST,
                "next_sid", list.isEmpty() ? -1 : list.get(0).sid, "next_id", list.isEmpty() ? 0 : list.get(0).id);
    }

    /** §9.2: PAGE videos from the cursor (sid, id); the next cursor only while more follow. */
    private Reply page(Request q, List<Video> list) throws JSONException {
        int sid = q.i("sid", -1);
        int from = sid < 0 ? list.size() : list.indexOf(find(sid, q.i("id", -1)));
        if (from < 0) return Reply.note(q.say("This list has changed, please refresh it.", "列表已更新，请刷新。", "列表已更新，請刷新。"));
        List<Video> shown = list.subList(from, Math.min(from + PAGE, list.size()));
        JSONObject o = items("video_threads", shown);
        if (from + PAGE < list.size()) {
            Video next = list.get(from + PAGE);
            o.put("next_url", "https://" + GUIDE_HOST).put("next_sid", next.sid).put("next_id", next.id);
        }
        return Reply.json(o);
    }

    /** §9.3: the RANKED most viewed videos of the list. */
    private Reply ranked(List<Video> list) throws JSONException {
        List<Video> top = new ArrayList<>(list);
        top.sort(Comparator.comparingInt((Video v) -> v.views).reversed());
        return Reply.json(items("top_n_video", top.subList(0, Math.min(RANKED, top.size()))));
    }

    private JSONObject items(String name, List<Video> list) throws JSONException {
        JSONObject o = new JSONObject().put("object_name", name).put("total", list.size());
        for (int i = 0; i < list.size(); i++) {
            Video v = list.get(i);
            o.put("sid_" + i, v.sid).put("url_" + i, "https://" + DETAIL_HOST).put("id_" + i, v.id)
                    .put("sub_" + i, v.subject).put("src_" + i, v.source)
                    .put("pic_" + i, images.imageUrl("video", String.valueOf(v.id)));
        }
        return o;
    }

    /** §9.4: the clips of a video, each embedding its player page. */
    private Reply detail(Request q) throws JSONException {
        Video v = find(q.i("sid", -1), q.i("rid", -1));
        if (v == null) return Reply.note(q.say("This video is no longer available.", "此视频已不存在。", "此視頻已不存在。"));
        JSONArray clips = new JSONArray();
        for (int k = 1; k <= v.clips.size(); k++) {
            clips.put(new JSONObject().put("id", String.valueOf(v.id)).put("cate", String.valueOf(v.cid))
                    .put("pic_link", images.imageUrl("clip", v.id + "-" + k)).put("date", v.date).put("time", v.time)
                    .put("subject", v.clips.get(k - 1)).put("source", v.source).put("url_plus", COUNT_URL)
                    .put("content", "<iframe src=\"//" + PLAYER_HOST + "/embed/" + v.sid + "/" + v.id + "/" + k
                            + "\" width=\"640\" height=\"360\" allowfullscreen></iframe>"));
        }
        byte[] body = new JSONArray().put(new JSONObject()).put(clips).toString().getBytes(StandardCharsets.UTF_8);
        return new Reply(200, "application/json; charset=utf-8", body, "videos " + clips.length());
    }

    /** A clip's player page: SID/ID/K. */
    private Reply player(String path) {
        String[] p = path.split("/");
        Video v = p.length == 3 ? find(toInt(p[0]), toInt(p[1])) : null;
        int k = p.length == 3 ? toInt(p[2]) : 0;
        if (v == null || k < 1 || k > v.clips.size()) return null;
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + v.clips.get(k - 1)
                + "</title></head><body style=\"background:#000;color:#fff\"><p>" + v.subject + "</p><p>"
                + v.clips.get(k - 1) + " (" + k + "/" + v.clips.size() + ")</p></body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), "player " + path);
    }

    private static int toInt(String s) {
        try { return Integer.parseInt(s); } catch (NumberFormatException e) { return -1; }
    }
}
