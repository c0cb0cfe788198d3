/*
 * Part of the PopYard stand-in server (see StandInServer): the counters of https://count.appserver.example
 * (server-api.md §16), the url_plus / url_star base that every content area hands out.
 *
 *   GET count.appserver.example/cgi-mod/santa.cgi?origin=m&l=L&t=T&sid=S&oid=ID   one more view of item
 *       (T: 0 news, 1 post/topic, 2 video)
 *   GET count.appserver.example/cgi-mod/trump.cgi?origin=m&lan=L&uid=UID&fid=F    one more star for author UID
 *
 * The app ignores the replies; other areas read views() and stars() (e.g. for their rankings).
 */
package com.telnolix.popyard.standin;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts in memory only: each santa.cgi adds one view under the key t:sid:oid, each trump.cgi adds
 * one star for a uid above 1, and any other script gets null.
 */
final class CounterArea implements Area {
    static final String HOST = "count.appserver.example";
    /** The base URL handed out as url_plus / url_star. */
    static final String BASE = "https://" + HOST;

    private final Map<String, Integer> views = new HashMap<>();
    private final Map<Integer, Integer> stars = new HashMap<>();

    @Override
    public void install(StandInServer server) {
        server.onHost(HOST, this);
    }

    @Override
    public Reply handle(Request q) {
        switch (q.script) {
            case "santa.cgi": {
                int n = views.merge(q.i("t", 0) + ":" + q.i("sid", 0) + ":" + q.i("oid", 0), 1, Integer::sum);
                return Reply.json("object_name", "done", "views", n);
            }
            case "trump.cgi": {
                int uid = q.i("uid", 0);
                if (uid <= 1) return Reply.note("no such author");
                return Reply.json("object_name", "done", "stars", stars.merge(uid, 1, Integer::sum));
            }
            default: return null;
        }
    }

    /** Views counted for an item of kind t (0 news, 1 post/topic, 2 video). */
    int views(int t, int sid, int id) {
        return views.getOrDefault(t + ":" + sid + ":" + id, 0);
    }

    int stars(int uid) {
        return stars.getOrDefault(uid, 0);
    }
}
