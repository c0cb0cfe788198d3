/*
 * Part of the PopYard stand-in server (see StandInServer): one request, as the areas see it.
 *
 * Paths are reduced to (prefix, script) the way server-api.md §0.2 asks: "/", "/cgi-mod/worker.cgi" and
 * any number of repeated trailing "/cgi-mod/worker.cgi" are the same endpoint (script "worker.cgi");
 * "/cgi-mod/NAME.cgi" at the end names a special script (check.cgi, password.cgi, santa.cgi, ...). What
 * is left before that is the prefix ("" at the root; e.g. "/s/TOKEN/note", "/img/cover/501.png").
 */
package com.telnolix.popyard.standin;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

final class Request {
    private static final String WORKER = "/cgi-mod/worker.cgi";

    final String method;
    /** The original host (no port), lower case. */
    final String host;
    /** The decoded path as sent. */
    final String path;
    /** The raw query ("" when none), for the log. */
    final String query;
    final String prefix;
    final String script;
    /** Query and url-encoded form parameters; the first value of a name wins. */
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, String> cookies = new LinkedHashMap<>();
    final String contentType;
    /** The raw body (e.g. for multipart uploads). */
    final byte[] body;

    /** Set for per-user URLs (https://USER_HOST/s/TOKEN/ROLE...): the token, role and rest of the prefix. */
    String token = "";
    String role = "";
    String rest = "";
    /** The live session of a per-user URL's token; null when the token is unknown, logged out or expired. */
    Accounts.Session session;

    Request(String method, String host, String path, String rawQuery, String contentType, byte[] body,
            String cookieHeader) {
        this.method = method;
        this.host = host;
        this.path = path == null ? "" : path;
        this.query = rawQuery == null ? "" : rawQuery;
        this.contentType = contentType == null ? "" : contentType;
        this.body = body;

        String p = this.path;
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        boolean worker = p.isEmpty();
        while (p.endsWith(WORKER)) {
            p = p.substring(0, p.length() - WORKER.length());
            worker = true;
        }
        String s = "worker.cgi";
        int cgi = p.lastIndexOf("/cgi-mod/");
        if (!worker && cgi >= 0 && p.endsWith(".cgi") && p.indexOf('/', cgi + 9) < 0) {
            s = p.substring(cgi + 9);
            p = p.substring(0, cgi);
            while (p.endsWith(WORKER)) p = p.substring(0, p.length() - WORKER.length());
        }
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        this.prefix = p;
        this.script = s;

        parseUrlEncoded(this.query);
        if (this.contentType.startsWith("application/x-www-form-urlencoded") && body != null) {
            parseUrlEncoded(new String(body, java.nio.charset.StandardCharsets.UTF_8));
        }
        if (cookieHeader != null) {
            for (String c : cookieHeader.split(";")) {
                int eq = c.indexOf('=');
                if (eq > 0) cookies.putIfAbsent(c.substring(0, eq).trim(), c.substring(eq + 1).trim());
            }
        }
    }

    private void parseUrlEncoded(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.putIfAbsent(k, v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return s; // a stray '%': keep it as sent
        }
    }

    /** The parameter's value, or "" when it is missing. */
    String p(String name) { return params.getOrDefault(name, ""); }

    boolean has(String name) { return params.containsKey(name); }

    int i(String name, int fallback) {
        try { return Integer.parseInt(p(name).trim()); } catch (NumberFormatException e) { return fallback; }
    }

    /** cn, en or tw (from lan, or l as the counters name it); en when missing or unknown. */
    String lan() {
        String l = has("lan") ? p("lan") : p("l");
        return l.equals("cn") || l.equals("tw") ? l : "en";
    }

    /** The text for this request's language. */
    String say(String en, String cn, String tw) {
        switch (lan()) {
            case "cn": return cn;
            case "tw": return tw;
            default: return en;
        }
    }

    String cookie(String name) { return cookies.getOrDefault(name, ""); }

    /** For the log: method, host, path, query and the form (passwords masked). */
    String describe() {
        StringBuilder b = new StringBuilder(method).append(' ').append(host).append(path);
        if (!query.isEmpty()) b.append('?').append(query);
        if (method.equals("POST")) {
            Map<String, String> shown = new LinkedHashMap<>();
            params.forEach((k, v) -> shown.put(k, k.startsWith("pass") ? "***" : v));
            b.append(' ').append(contentType.startsWith("application/x-www-form-urlencoded")
                    ? shown.toString() : "(" + contentType + ", " + (body == null ? 0 : body.length) + " bytes)");
        }
        return b.toString();
    }
}
