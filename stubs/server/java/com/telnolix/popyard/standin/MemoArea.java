/*
 * Part of the PopYard stand-in server (see StandInServer): the memos (private notes) of the per-user URL
 * role "note" (server-api.md §11, §15.1), kept per user (uid), seeded from /standin/memos.txt ([memo]).
 * Publishing on the same role (op=6, §8) is the ForumArea's: this area returns null for it, and the
 * ForumArea calls linkPost(...) when a memo becomes a topic.
 *
 *   GET  {note}?p=P&op=0                      §11.1 a page of the user's memos (not in trash), newest first
 *   GET  {note}/cgi-mod/worker.cgi?op=0&id=ID  §11.2 one memo: mynote with its content
 *   POST {note} op=2 id=0 | id=ID             §11.3 create (back_from_add_note) / §11.4 update (back_from_update_note)
 *   GET  {note}?op=3&act=del&id=ID            §11.5 to trash: mynote
 *   POST {note} op=0 trash=1 p=P              §15.1 a page of the trash, items under id_N
 *   GET  {note}?op=3&act=rst|cln&id=ID        §15.1 restore / delete for good: an empty message
 */
package com.telnolix.popyard.standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

/**
 * Keeps each user's memos in an in-memory list, oldest first, with one id counter shared by all
 * users. After the login check, handle dispatches on op: 2 creates or updates a memo, 3 trashes,
 * restores or deletes one, and 0 lists a page of three live or trashed memos, newest first, or
 * shows one memo when an id is given. Any other op, such as publishing, returns null so that
 * ForumArea answers it. linkPost records on a memo the topic it was published as.
 */
final class MemoArea implements Area {
    static final int PAGE_SIZE = 3;

    static final class Memo {
        final int id;
        String subject;
        String content;
        final String created;
        String modified = "";
        boolean trash;
        int post;
        String pdate = "", ptime = "", plan = "", bbsxUrl = "";
        int sid;

        Memo(int id, String subject, String content, String created) {
            this.id = id;
            this.subject = subject;
            this.content = content;
            this.created = created;
        }
    }

    /** Memos per uid, oldest first. */
    private final Map<Integer, List<Memo>> memos = new HashMap<>();
    private int nextId = 1;

    MemoArea() {
        for (Seed.Record r : Seed.ofType(Seed.read("memos.txt"), "memo")) {
            add(r.getInt("uid", 0), r.get("subject"), r.get("content"), r.get("created"));
        }
    }

    @Override
    public void install(StandInServer server) {
        server.onRole("note", this);
    }

    @Override
    public Reply handle(Request q) throws Exception {
        String op = q.p("op");
        if (!op.equals("0") && !op.equals("2") && !op.equals("3")) return null; // op=6: ForumArea
        if (q.session == null) {
            return Reply.note(q.say("Please log in first.", "请先登录。", "請先登錄。"));
        }
        List<Memo> mine = memos.computeIfAbsent(q.session.user.uid, k -> new ArrayList<>());
        if (op.equals("2")) return q.i("id", 0) == 0 ? create(q, mine) : update(q, find(mine, q.i("id", 0)));
        if (op.equals("3")) return change(q, find(mine, q.i("id", 0)));
        if (q.p("trash").equals("1")) return page(q, mine, true, "id_");
        if (q.has("id")) return detail(q, find(mine, q.i("id", 0)));
        return page(q, mine, false, "");
    }

    /** The user's memos not in the trash (the profile's stats). */
    int count(int uid) {
        return (int) memos.getOrDefault(uid, List.of()).stream().filter(m -> !m.trash).count();
    }

    /** The length of the user's memos' text, trash included. */
    int chars(int uid) {
        return memos.getOrDefault(uid, List.of()).stream().mapToInt(m -> m.subject.length() + m.content.length()).sum();
    }

    private Memo add(int uid, String subject, String content, String created) {
        Memo m = new Memo(nextId++, subject, content, created);
        memos.computeIfAbsent(uid, k -> new ArrayList<>()).add(m);
        return m;
    }

    private static Memo find(List<Memo> mine, int id) {
        for (Memo m : mine) if (m.id == id) return m;
        return null;
    }

    /** No such memo: a ban (warning) where the app reads that, a note (message) for the trash (§15.1). */
    private static Reply missing(Request q) {
        String text = q.say("There is no such memo.", "没有这篇备忘。", "沒有這篇備忘。");
        return q.p("op").equals("3") ? Reply.note(text) : Reply.ban(text);
    }

    /** §11.1 / §15.1: page p of the memos in or out of the trash; §11.1 counts with total, §15.1 by id_N keys. */
    private Reply page(Request q, List<Memo> mine, boolean trash, String countKey) throws Exception {
        List<Memo> shown = new ArrayList<>();
        for (int i = mine.size() - 1; i >= 0; i--) if (mine.get(i).trash == trash) shown.add(mine.get(i));
        int from = Math.max(0, q.i("p", 1) - 1) * PAGE_SIZE;
        JSONObject o = new JSONObject();
        int n = 0;
        for (int i = from; i < Math.min(shown.size(), from + PAGE_SIZE); i++, n++) {
            Memo m = shown.get(i);
            o.put("id_" + n, m.id);
            o.put("subject_" + n, m.subject);
            o.put("size_" + n, m.content.getBytes(StandardCharsets.UTF_8).length);
            o.put("date_created_" + n, m.created.substring(0, 10));
            o.put("time_created_" + n, m.created.substring(11));
            o.put("date_modified_" + n, m.modified.isEmpty() ? "" : m.modified.substring(0, 10));
            o.put("time_modified_" + n, m.modified.isEmpty() ? "" : m.modified.substring(11));
            o.put("len_" + n, String.valueOf(m.content.length()));
            o.put("post_" + n, m.post);
            o.put("pdate_" + n, m.pdate);
            o.put("ptime_" + n, m.ptime);
            o.put("plan_" + n, m.plan);
            o.put("bbsx_url_" + n, m.bbsxUrl);
            o.put("sid_" + n, m.sid);
        }
        if (countKey.isEmpty()) o.put("total", n);
        o.put("message", "");
        return Reply.json(o);
    }

    /** §11.2: one memo with its content. */
    private Reply detail(Request q, Memo m) {
        if (m == null || m.trash) return missing(q);
        return Reply.json("object_name", "mynote", "subject", m.subject,
                "size", m.content.getBytes(StandardCharsets.UTF_8).length,
                "date_created", m.created.substring(0, 10), "time_created", m.created.substring(11),
                "date_modified", m.modified.isEmpty() ? "" : m.modified.substring(0, 10),
                "time_modified", m.modified.isEmpty() ? "" : m.modified.substring(11),
                "len", String.valueOf(m.content.length()), "post_id", m.post, "pdate", m.pdate, "ptime", m.ptime,
                "plan", m.plan, "bbsx_url", m.bbsxUrl, "sid", m.sid, "content", m.content);
    }

    private static Reply emptySubject(Request q) {
        return Reply.note(q.say("The title cannot be empty.", "标题不能为空。", "標題不能為空。"));
    }

    /** §11.3 */
    private Reply create(Request q, List<Memo> mine) {
        if (q.p("subject").trim().isEmpty()) return emptySubject(q);
        Memo m = add(q.session.user.uid, q.p("subject").trim(), q.p("content"), Accounts.now());
        StandInServer.log("memo " + m.id + " created by uid " + q.session.user.uid);
        return Reply.json("object_name", "back_from_add_note", "code", 0, "message", "Done !");
    }

    /** §11.4 */
    private Reply update(Request q, Memo m) {
        if (m == null || m.trash) return missing(q);
        if (q.p("subject").trim().isEmpty()) return emptySubject(q);
        m.subject = q.p("subject").trim();
        m.content = q.p("content");
        m.modified = Accounts.now();
        return Reply.json("object_name", "back_from_update_note", "title", m.subject,
                "date_modified", m.modified.substring(0, 10), "time_modified", m.modified.substring(11));
    }

    /** §11.5 to trash; §15.1 restore and delete for good. */
    private Reply change(Request q, Memo m) {
        String act = q.p("act");
        if (m == null || m.trash == act.equals("del")) return missing(q);
        switch (act) {
            case "del": m.trash = true; break;
            case "rst": m.trash = false; break;
            case "cln": memos.get(q.session.user.uid).remove(m); break;
            default: return null;
        }
        return Reply.json("object_name", "mynote");
    }

    /** Publishing (ForumArea, §8.1): memo noteId of user uid now links to its topic. */
    void linkPost(int uid, int noteId, int post, String pdate, String ptime, String plan, String bbsxUrl, int sid) {
        Memo m = find(memos.getOrDefault(uid, new ArrayList<>()), noteId);
        if (m == null) return;
        m.post = post;
        m.pdate = pdate;
        m.ptime = ptime;
        m.plan = plan;
        m.bbsxUrl = bbsxUrl;
        m.sid = sid;
    }
}
