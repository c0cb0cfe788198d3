/*
 * Part of the PopYard stand-in server (see StandInServer): "my portal" of the per-user URL {port} (role
 * "port", server-api.md §14 and §15.3): the user's published posts (portal items: ForumArea adds one
 * for each topic, reply and published memo), the portal settings and the uploaded avatar, kept per user
 * (uid) in memory.
 *
 *   GET  {port}?in=3&p=P                               §14.1 page P of my items + the settings -> mypost
 *   POST {port}  op=update id subject abstract         §14.2 edit -> mypost_update
 *   GET  {port}?op=trash&id=ID                         §14.3 item -> trash -> mypost
 *   GET  {port}?op=showup&bit=B&id=ID                  §14.4 show (1) or hide (0) on the public page
 *   GET  {port}?op=lpp|lpl&uid&p                       §10.3 my public page (the items shown) as others see it
 *   POST {port}  multipart op=upload_avatar id avatar_img   §14.5 -> avatar_done, url_avatar
 *   POST {port}  op=update_settings id slogan bgcolor freg froot flan fdays   §14.6 -> mypost_config_done
 *   GET  {port}?trash=1&p=P                            §15.3 page P of the trash (item_num) -> mypost
 *   GET  {port}?trash=1&op=del&id=ID | op=rest&id=ID   §15.3 delete for good | back to the list -> mypost
 *   GET  https://img.appserver.example/upload/avatar/UID-N.jpg   the uploaded avatar, as sent
 *
 * Logged out (no live session): a note. Other areas read a user's portal through settings(uid).
 */
package com.telnolix.popyard.standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

final class PortalArea implements Area {
    /** Items per page (small, so that load more has a second page). */
    static final int PAGE = 4;
    private static final String UPLOADS = "/upload/avatar/";

    static final class Item {
        int id, itemId, site;
        String type, url, lan, subject, abstract_, pename, date, time;
        boolean showup = true, trashed;
    }

    static final class Settings {
        String id, slogan = "", bgcolor = "0", days = "30", lan = "en", reg = "0", root = "0";
        int avatar;
        String avatarUrl = "";
        byte[] avatarJpeg;
    }

    private final Map<Integer, List<Item>> items = new HashMap<>();
    private final Map<Integer, Settings> settings = new HashMap<>();
    private StandInServer server;
    private int nextId = 1;

    @Override
    public void install(StandInServer server) {
        this.server = server;
        server.onRole("port", this);
        server.onHost(ImageArea.IMG_HOST, this);
    }

    /** A new portal item for the author of a published post (ForumArea calls it for each topic and reply). */
    void add(int uid, String type, int site, int postId, String url, String lan, String subject, String content,
            String pename) {
        Item it = new Item();
        it.id = nextId++;
        it.type = type;
        it.site = site;
        it.itemId = postId;
        it.url = url;
        it.lan = lan;
        it.subject = subject;
        it.abstract_ = content.length() > 80 ? content.substring(0, 80) : content;
        it.pename = pename;
        String[] now = Accounts.now().split(" ");
        it.date = now[0];
        it.time = now[1];
        items.computeIfAbsent(uid, k -> new ArrayList<>()).add(0, it);
    }

    /** The user's published posts not in the trash (the profile's stats). */
    int count(int uid) {
        return (int) items.getOrDefault(uid, List.of()).stream().filter(it -> !it.trashed).count();
    }

    /** The portal settings of a user (defaults until saved). */
    Settings settings(int uid) {
        return settings.computeIfAbsent(uid, k -> {
            Settings s = new Settings();
            s.id = String.valueOf(uid);
            return s;
        });
    }

    @Override
    public Reply handle(Request q) throws Exception {
        if (q.host.equals(ImageArea.IMG_HOST)) return avatar(q);
        if (q.session == null) {
            return Reply.note(q.say("Please log in first.", "请先登录。", "請先登錄。"));
        }
        int uid = q.session.user.uid;
        List<Item> mine = items.computeIfAbsent(uid, k -> new ArrayList<>());
        if (q.contentType.startsWith("multipart/form-data")) return upload(q, uid);
        if (q.p("trash").equals("1")) {
            switch (q.p("op")) {
                case "del": return purge(q, mine);
                case "rest": return move(q, mine, true, false);
                default: return page(q, mine, uid, true);
            }
        }
        switch (q.p("op")) {
            case "update": return edit(q, mine);
            case "update_settings": return saveSettings(q, uid);
            case "trash": return move(q, mine, false, true);
            case "showup": return showUp(q, mine);
            case "lpp": case "lpl": return publicPage(q, mine, uid);
            case "": return q.p("in").equals("3") ? page(q, mine, uid, false) : null;
            default: return null;
        }
    }

    /** §14.1 and §15.3: a page of the items out of (or in) the trash. */
    private Reply page(Request q, List<Item> mine, int uid, boolean trashed) throws Exception {
        List<Item> all = new ArrayList<>();
        for (Item it : mine) if (it.trashed == trashed) all.add(it);
        int from = Math.max(0, q.i("p", 1) - 1) * PAGE;
        JSONObject o = new JSONObject().put("object_name", "mypost");
        int n = 0;
        for (int k = from; k < all.size() && k < from + PAGE; k++, n++) put(o, n, all.get(k));
        if (trashed) return Reply.json(o.put("item_num", n));
        Settings s = settings(uid);
        return Reply.json(o.put("config_id", s.id).put("config_avatar", s.avatar).put("config_avatar_url", s.avatarUrl)
                .put("config_bgcolor", s.bgcolor).put("config_filter_days", s.days).put("config_filter_lan", s.lan)
                .put("config_filter_reg", s.reg).put("config_filter_root", s.root).put("config_slogan", s.slogan));
    }

    private static void put(JSONObject o, int n, Item it) throws Exception {
        o.put("id_" + n, it.id).put("subject_" + n, it.subject).put("item_id_" + n, it.itemId)
                .put("item_type_" + n, it.type).put("item_url_" + n, it.url).put("item_site_" + n, it.site)
                .put("abstract_" + n, it.abstract_).put("date_" + n, it.date).put("time_" + n, it.time)
                .put("item_language_" + n, it.lan).put("item_pename_" + n, it.pename)
                .put("showup_" + n, it.showup ? 1 : 0);
    }

    /**
     * §10.3 for my own page (the list's "portal" menu: {port}?op=lpp|lpl&uid&p): the items shown on it, the
     * header (avatar, slogan, colour) on page 1.
     */
    private Reply publicPage(Request q, List<Item> mine, int uid) throws Exception {
        List<Item> shown = new ArrayList<>();
        for (Item it : mine) if (!it.trashed && it.showup) shown.add(it);
        boolean first = q.p("op").equals("lpp");
        JSONObject o = new JSONObject().put("object_name", first ? "myport_page" : "myport_list");
        if (first) {
            Settings s = settings(uid);
            String avatar = s.avatar == 1 ? s.avatarUrl : server.images().imageUrl("avatar", "" + uid) + "?uid=" + uid;
            o.put("reg", 1).put("name", q.session.user.name).put("portal", StandInServer.userUrl(q.token, "port"))
                    .put("avatar", avatar).put("adBit", 0).put("config_avatar_url", avatar).put("config_avatar", s.avatar)
                    .put("config_slogan", s.slogan).put("config_bgcolor", Integer.parseInt(s.bgcolor));
        }
        int from = Math.max(0, q.i("p", 1) - 1) * PAGE;
        int n = 0;
        for (int k = from; k < shown.size() && k < from + PAGE; k++, n++) put(o.put("item_pic_" + n, ""), n, shown.get(k));
        return Reply.json(o.put("total", n).put("tip", q.say("That's all of my posts.", "这就是我的全部文章。", "這就是我的全部文章。")));
    }

    private Item find(Request q, List<Item> mine, boolean trashed) {
        for (Item it : mine) if (it.id == q.i("id", -1) && it.trashed == trashed) return it;
        return null;
    }

    private static Reply noSuchItem(Request q) {
        return Reply.note(q.say("No such post.", "没有这个帖子。", "沒有這個帖子。"));
    }

    /** §14.2 */
    private Reply edit(Request q, List<Item> mine) {
        Item it = find(q, mine, false);
        if (it == null) return noSuchItem(q);
        if (q.p("subject").trim().isEmpty()) {
            return Reply.note(q.say("The title cannot be empty.", "标题不能为空。", "標題不能為空。"));
        }
        it.subject = q.p("subject").trim();
        it.abstract_ = q.p("abstract");
        return Reply.json("object_name", "mypost_update", "subject_0", it.subject, "abstract", it.abstract_);
    }

    /** §14.3 into the trash, §15.3 back out of it. */
    private Reply move(Request q, List<Item> mine, boolean from, boolean to) {
        Item it = find(q, mine, from);
        if (it == null) return noSuchItem(q);
        it.trashed = to;
        return Reply.json("object_name", "mypost");
    }

    /** §15.3 delete for good. */
    private Reply purge(Request q, List<Item> mine) {
        Item it = find(q, mine, true);
        if (it == null) return noSuchItem(q);
        mine.remove(it);
        return Reply.json("object_name", "mypost");
    }

    /** §14.4 */
    private Reply showUp(Request q, List<Item> mine) {
        Item it = find(q, mine, false);
        if (it == null) return noSuchItem(q);
        it.showup = q.p("bit").equals("1");
        return Reply.json("object_name", "mypost_update_showup");
    }

    /** §14.6 */
    private Reply saveSettings(Request q, int uid) {
        Settings s = settings(uid);
        if (!q.p("id").equals(s.id)) return Reply.ban(q.say("These are not your settings.", "这不是您的设置。", "這不是您的設置。"));
        if (!q.p("bgcolor").matches("[0-6]") || !q.p("fdays").matches("3|7|30|90|0")) {
            return Reply.note(q.say("Please choose a colour and a time span.", "请选择颜色和时间范围。", "請選擇顏色和時間範圍。"));
        }
        s.slogan = q.p("slogan").trim();
        s.bgcolor = q.p("bgcolor");
        s.reg = q.p("freg").equals("1") ? "1" : "0";
        s.root = q.p("froot").equals("1") ? "1" : "0";
        s.lan = q.p("flan").matches("cn|all") ? q.p("flan") : "en";
        s.days = q.p("fdays");
        return Reply.json("object_name", "mypost_config_done");
    }

    /** §14.5: the multipart form; the image is kept as sent and served under a new name. */
    private Reply upload(Request q, int uid) {
        Map<String, byte[]> parts = multipart(q);
        Settings s = settings(uid);
        if (!"upload_avatar".equals(text(parts.get("op")))) return null;
        if (!s.id.equals(text(parts.get("id")))) {
            return Reply.ban(q.say("These are not your settings.", "这不是您的设置。", "這不是您的設置。"));
        }
        byte[] jpeg = parts.get("avatar_img");
        if (jpeg == null || jpeg.length == 0) {
            return Reply.note(q.say("Please choose an image.", "请选择图片。", "請選擇圖片。"));
        }
        s.avatarJpeg = jpeg;
        s.avatar = 1;
        s.avatarUrl = "https://" + ImageArea.IMG_HOST + UPLOADS + uid + "-" + nextId++ + ".jpg";
        StandInServer.log("portal avatar of uid " + uid + ": " + jpeg.length + " bytes -> " + s.avatarUrl);
        return Reply.json("object_name", "avatar_done", "url_avatar", s.avatarUrl);
    }

    /** The uploaded avatar, at the URL handed out last. */
    private Reply avatar(Request q) {
        if (!q.prefix.startsWith(UPLOADS)) return null;
        for (Settings s : settings.values()) {
            if (s.avatarJpeg != null && s.avatarUrl.endsWith(q.prefix)) {
                return new Reply(200, "image/jpeg", s.avatarJpeg, "jpeg " + s.avatarJpeg.length + " bytes");
            }
        }
        return null;
    }

    private static String text(byte[] b) {
        return b == null ? "" : new String(b, StandardCharsets.UTF_8);
    }

    /** The parts of a multipart/form-data body by name (the first of a name wins). */
    private static Map<String, byte[]> multipart(Request q) {
        Map<String, byte[]> parts = new HashMap<>();
        int b = q.contentType.indexOf("boundary=");
        if (b < 0 || q.body == null) return parts;
        byte[] delim = ("--" + q.contentType.substring(b + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = q.body;
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length + 2; // past the boundary and its CRLF
            int next = indexOf(body, delim, start);
            if (next < 0 || start >= body.length) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int n = head.indexOf("name=\"");
            if (n >= 0) {
                String name = head.substring(n + 6, head.indexOf('"', n + 6));
                byte[] value = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2); // drop the CRLF
                parts.putIfAbsent(name, value);
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i + needle.length <= hay.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
