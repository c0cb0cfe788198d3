/*
 * Stand-in for PopYard's servers: the *.example hosts the app calls (my.appserver.example,
 * news.newshub.example, bbs.forumhub.example, ...) and the per-user URLs its login cookie hands out,
 * which can't be reached here. For the tests and the README's start command only; the app reaches it
 * when the JVM property popyard.standin=127.0.0.1:PORT is set (common/MyUtils.kt): every request then
 * comes here as a proxy request (absolute URI, original Host header, https turned into http).
 *
 * A small HTTP server (com.sun.net.httpserver) on 127.0.0.1. It keeps its state in memory, per instance,
 * seeded from the data files under /standin/ on the class path (stubs/server/data/standin/), and does the
 * work of each request as server-api.md describes it.
 *
 * Dispatch: by the original host first; then each Area registered for that host is asked in turn
 * (Area.handle answers or returns null). Per-user URLs https://my.appserver.example/s/TOKEN/ROLE... go
 * to the areas registered for ROLE instead, with the token's live session in Request.session. Paths are
 * reduced to prefix + script (Request). Nothing answers: HTTP 404 with a JSON note.
 *
 * To add an area (news, forum, video, people, profile, memo, collect, follow, portal, trash, counters):
 * write a class implementing Area whose install() calls onHost(host, this) / onRole(role, this), give it
 * its seed file through Seed.read(...), and add(...) it in the constructor below. Areas that work on
 * another's state find it with area(Class) (in handle(), once all are installed); content areas say where
 * their items live with onItemBase(type, ...), so that bookmarks and portals can hand out their URLs.
 *
 * Use: StandInServer s = StandInServer.start(0); ... s.port() ...; s.stop();
 * or from a shell: java -cp CLASSES:stubs/server/data:android-all.jar \
 *                  com.telnolix.popyard.standin.StandInServer [PORT]
 */
package com.telnolix.popyard.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
    /** The host of the per-user URLs (https://USER_HOST/s/TOKEN/ROLE). */
    static final String USER_HOST = AccountArea.MY_HOST;

    private final Map<String, List<Area>> hosts = new HashMap<>();
    private final Map<String, List<Area>> roles = new HashMap<>();
    private final List<Area> installed = new ArrayList<>();
    private final Map<String, ItemBase> itemBases = new HashMap<>();
    /** One request at a time works on the state. */
    private final Object lock = new Object();
    private final Accounts accounts;
    private final ImageArea images;
    private final HttpServer http;
    private final ExecutorService workers;

    private StandInServer(int port) throws IOException {
        accounts = new Accounts(Seed.read("accounts.txt"));
        images = add(new ImageArea());
        add(new AccountArea(accounts));
        add(new VideoArea(Seed.read("videos.txt")));
        add(new CounterArea());
        add(new NewsArea());
        add(new MemoArea());
        add(new ForumArea());
        add(new CollectArea());
        add(new PortalArea());
        add(new ProfileArea());
        add(new PeopleArea());

        http = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), port), 0);
        workers = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-worker");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(workers);
        http.createContext("/", this::exchange);
    }

    /** Loads the seed data and starts listening on 127.0.0.1:port (0 = a free port). */
    public static StandInServer start(int port) throws IOException {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        StandInServer s = new StandInServer(port);
        s.http.start();
        log("listening on 127.0.0.1:" + s.port());
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        workers.shutdownNow();
        log("stopped");
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("StandInServer port " + s.port() + " (run the app with -Dpopyard.standin=127.0.0.1:"
                + s.port() + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
    }

    private <T extends Area> T add(T area) {
        area.install(this);
        installed.add(area);
        return area;
    }

    /** The installed area of this class. */
    <T extends Area> T area(Class<T> type) {
        for (Area a : installed) if (type.isInstance(a)) return type.cast(a);
        throw new IllegalStateException("no " + type.getSimpleName() + " installed");
    }

    Accounts accounts() { return accounts; }

    /** For tests: the text shown by the captcha image made last. */
    public String lastCaptcha() { return images.lastCaptcha(); }

    /** For tests: the last code e-mailed to an address ("" when none). */
    public String mailedCode(String address) { return accounts.mailedCode(address); }

    ImageArea images() { return images; }

    /** Where a content item of a type (news, topic, post, video) lives: the base URL of its server. */
    interface ItemBase {
        /** The base URL (the app appends /cgi-mod/worker.cgi) of item id on server sid, "" when unknown. */
        String of(int sid, int id);
    }

    void onItemBase(String type, ItemBase base) {
        itemBases.put(type, base);
    }

    String itemBase(String type, int sid, int id) {
        ItemBase b = itemBases.get(type);
        return b == null ? "" : b.of(sid, id);
    }

    /** An area answers requests for this original host. */
    void onHost(String host, Area area) {
        hosts.computeIfAbsent(host.toLowerCase(Locale.ROOT), k -> new ArrayList<>()).add(area);
    }

    /** An area answers the per-user URLs of this role (log, note, collect, port, shd, follow). */
    void onRole(String role, Area area) {
        roles.computeIfAbsent(role, k -> new ArrayList<>()).add(area);
    }

    /** The per-user URL of a session for a role, as handed out in the myard cookie. */
    static String userUrl(String token, String role) {
        return "https://" + USER_HOST + "/s/" + token + "/" + role;
    }

    static void log(String line) {
        System.out.println("[standin] " + line);
    }

    private Reply dispatch(Request q) throws Exception {
        List<Area> areas;
        if (q.host.equals(USER_HOST) && q.prefix.startsWith("/s/")) {
            String[] parts = q.prefix.substring(3).split("/", 3);
            q.token = parts[0];
            q.role = parts.length > 1 ? parts[1] : "";
            q.rest = parts.length > 2 ? "/" + parts[2] : "";
            q.session = accounts.session(q.token);
            areas = roles.get(q.role);
        } else {
            areas = hosts.get(q.host);
        }
        if (areas != null) {
            for (Area a : areas) {
                Reply r = a.handle(q);
                if (r != null) return r;
            }
        }
        return Reply.notFound(q.method + " " + q.host + q.path + (q.query.isEmpty() ? "" : "?" + q.query));
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        String described = ex.getRequestMethod() + " " + ex.getRequestURI();
        try (InputStream in = ex.getRequestBody()) {
            byte[] body = in.readAllBytes();
            URI uri = ex.getRequestURI();
            String host = uri.getHost();
            if (host == null) host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "";
            host = host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            Request q = new Request(ex.getRequestMethod(), host, uri.getPath(), uri.getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), body, ex.getRequestHeaders().getFirst("Cookie"));
            described = q.describe();
            synchronized (lock) {
                reply = dispatch(q);
            }
        } catch (Exception e) {
            e.printStackTrace(System.out);
            Reply r = Reply.note("stand-in error: " + e);
            reply = new Reply(500, r.contentType, r.body, "error " + e);
        }
        log(described + " -> " + reply.status + " " + reply.summary);
        for (String[] h : reply.headers) ex.getResponseHeaders().add(h[0], h[1]);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }
}
