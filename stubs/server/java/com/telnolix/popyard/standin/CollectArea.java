/*
 * Part of the PopYard stand-in server (see StandInServer): the collections (bookmarks) of the per-user URL
 * {col} (role "collect", server-api.md §12 and §15.2), kept per user (uid) in memory.
 *
 *   POST {col}  origin=m op=1 type sid id subject     §12.1 add a bookmark (again: back on top) -> done | note
 *   POST {col}  lan p                                 §12.2 the page p of my bookmarks, newest first -> mycollect
 *   GET  {col}?op=3&act=del&id=ID                     §12.3 bookmark -> trash -> mycollect
 *   GET  {col}?trash=1&p=P                            §15.2 the page p of the trash (no object_name, message "")
 *   GET  {col}?trash=1&act=del&id=ID                  §15.2 delete for good   (message "" when done)
 *   GET  {col}?trash=1&op=3&act=rst&id=ID             §15.2 back to the list   (message "" when done)
 *
 * A bookmark's url_<i> is the base URL of the item's server, asked from the content area that registered
 * the type (StandInServer.itemBase). Logged out (no live session): a note.
 */
package com.telnolix.popyard.standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

final class CollectArea implements Area {
    /** Bookmarks per page (small, so that load more has a second page). */
    static final int PAGE = 4;

    static final class Bookmark {
        int id, sid, itemId;
        String type, lan, name, date, time;
        boolean trashed;
    }

    private final Map<Integer, List<Bookmark>> byUid = new HashMap<>();
    private StandInServer server;
    private int nextId = 1;

    @Override
    public void install(StandInServer server) {
        this.server = server;
        server.onRole("collect", this);
    }

    @Override
    public Reply handle(Request q) throws Exception {
        if (q.session == null) {
            return Reply.note(q.say("Please log in first.", "请先登录。", "請先登錄。"));
        }
        List<Bookmark> mine = byUid.computeIfAbsent(q.session.user.uid, k -> new ArrayList<>());
        if (q.p("op").equals("1")) return add(q, mine);
        if (q.p("trash").equals("1")) {
            if (q.p("act").equals("del")) return purge(q, mine);
            if (q.p("act").equals("rst")) return restore(q, mine);
            return page(q, mine, true);
        }
        if (q.p("op").equals("3") && q.p("act").equals("del")) return trash(q, mine);
        return page(q, mine, false);
    }

    /** §12.1 */
    private Reply add(Request q, List<Bookmark> mine) {
        String type = q.p("type");
        if (!type.equals("news") && !type.equals("topic") && !type.equals("post") && !type.equals("video")) {
            return Reply.note(q.say("This cannot be collected.", "此内容不能收藏。", "此內容不能收藏。"));
        }
        Bookmark b = null;
        for (Bookmark k : mine) {
            if (!k.trashed && k.type.equals(type) && k.sid == q.i("sid", 0) && k.itemId == q.i("id", 0)) b = k;
        }
        if (b != null) {
            mine.remove(b); // collected again: back on top, with the new title and time
        } else {
            b = new Bookmark();
            b.id = nextId++;
        }
        b.type = type;
        b.lan = q.lan();
        b.sid = q.i("sid", 0);
        b.itemId = q.i("id", 0);
        b.name = q.p("subject");
        String[] now = Accounts.now().split(" ");
        b.date = now[0];
        b.time = now[1];
        mine.add(0, b);
        StandInServer.log("collect " + q.session.user.name + ": " + type + " " + b.sid + "/" + b.itemId);
        return Reply.json("object_name", "done");
    }

    /** §12.2 and the trash list of §15.2: page p of the bookmarks in (or out of) the trash. */
    private Reply page(Request q, List<Bookmark> mine, boolean trashed) throws Exception {
        List<Bookmark> all = new ArrayList<>();
        for (Bookmark b : mine) if (b.trashed == trashed) all.add(b);
        int from = Math.max(0, q.i("p", 1) - 1) * PAGE;
        JSONObject o = new JSONObject();
        int n = 0;
        for (int k = from; k < all.size() && k < from + PAGE; k++, n++) {
            Bookmark b = all.get(k);
            String base = server.itemBase(b.type, b.sid, b.itemId);
            o.put("id_" + n, b.id).put("type_" + n, b.type).put("sid_" + n, b.sid).put("lan_" + n, b.lan)
                    .put("item_id_" + n, b.itemId).put("iname_" + n, b.name).put("date_" + n, b.date)
                    .put("time_" + n, b.time).put(trashed ? "bbsx_url_" + n : "url_" + n, base);
        }
        if (trashed) return Reply.json(o.put("message", ""));
        return Reply.json(o.put("object_name", "mycollect").put("total", n));
    }

    private Bookmark find(Request q, List<Bookmark> mine, boolean trashed) {
        for (Bookmark b : mine) if (b.id == q.i("id", -1) && b.trashed == trashed) return b;
        return null;
    }

    /** §12.3 */
    private Reply trash(Request q, List<Bookmark> mine) {
        Bookmark b = find(q, mine, false);
        if (b == null) return Reply.note(q.say("No such item.", "没有这一项。", "沒有這一項。"));
        b.trashed = true;
        return Reply.json("object_name", "mycollect");
    }

    /** §15.2 delete for good; the reply is read like a trash page, so it has no id_ keys. */
    private Reply purge(Request q, List<Bookmark> mine) {
        Bookmark b = find(q, mine, true);
        if (b == null) return Reply.json("message", q.say("No such item.", "没有这一项。", "沒有這一項。"));
        mine.remove(b);
        return Reply.json("message", "");
    }

    /** §15.2 back to the list. */
    private Reply restore(Request q, List<Bookmark> mine) {
        Bookmark b = find(q, mine, true);
        if (b == null) return Reply.json("message", q.say("No such item.", "没有这一项。", "沒有這一項。"));
        b.trashed = false;
        return Reply.json("message", "");
    }
}
