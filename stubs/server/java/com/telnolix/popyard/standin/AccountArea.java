/*
 * Part of the PopYard stand-in server (see StandInServer): the account area of https://my.appserver.example
 * (server-api.md §2): geo cookie, login, the login status check and logout. Registration (§3) and password
 * reset (§4) go here too, on the same host.
 *
 *   GET  my.appserver.example/cgi-mod/worker.cgi?op=hg   Set-Cookie geocity=... (the response's first cookie)
 *   POST my.appserver.example/cgi-mod/check.cgi          name, passwd -> redirect + Set-Cookie myard=... | note | ban
 *   GET  {log}?op=status                                 the redirect url: {"status":"WELLDONE"} for a live session
 *   GET  {log}?op=out                                    ends the session, note with a message
 *
 * The myard cookie (TabMeManager.parseCookie) is  myard=HEX|log|note|collect|portal|shd|follow
 * where HEX is the UTF-8 hex of  TOKEN|name|uid|-|-|-|-|expires  and the six URLs are the per-user URLs
 * https://my.appserver.example/s/TOKEN/ROLE (StandInServer.userUrl); none contains ; | + or %.
 */
package com.telnolix.popyard.standin;

import java.nio.charset.StandardCharsets;

final class AccountArea implements Area {
    static final String MY_HOST = "my.appserver.example";
    /** The roles of the six per-user URLs, in the cookie's order. */
    static final String[] ROLES = {"log", "note", "collect", "port", "shd", "follow"};

    private final Accounts accounts;

    AccountArea(Accounts accounts) {
        this.accounts = accounts;
    }

    @Override
    public void install(StandInServer server) {
        server.onHost(MY_HOST, this);
        server.onRole("log", this);
    }

    @Override
    public Reply handle(Request q) {
        if (q.role.equals("log")) {
            switch (q.p("op")) {
                case "status": return status(q);
                case "out": return logOut(q);
                default: return null;
            }
        }
        switch (q.script) {
            case "worker.cgi": return q.prefix.isEmpty() && q.p("op").equals("hg") ? geo() : null;
            case "check.cgi": return logIn(q);
            default: return null;
        }
    }

    /** §2.1: the geo cookie; the body is ignored by the app. */
    private Reply geo() {
        String visitor = accounts.newToken().substring(0, 12);
        String value = "zz-local-" + visitor;
        return Reply.json("object_name", "geo", "geocity", value)
                .cookie("geocity=" + value + "; Path=/; Max-Age=21600");
    }

    /** §2.2: checks name and password; a session and its cookie, or a note the app shows. */
    private Reply logIn(Request q) {
        String name = q.p("name").trim();
        String passwd = q.p("passwd");
        if (name.isEmpty() || passwd.isEmpty()) {
            return Reply.note(q.say("Please enter your user name and password.",
                    "请输入用户名和密码。", "請輸入用戶名和密碼。"));
        }
        Accounts.User u = accounts.check(name, passwd);
        if (u == null) {
            return Reply.note(q.say("The user name or the password is wrong.",
                    "用户名或密码错误。", "用戶名或密碼錯誤。"));
        }
        if (!u.mayLogIn()) {
            return Reply.ban(q.say("This account is " + u.status.toLowerCase() + " and cannot log in.",
                    "此账户已停用，无法登录。", "此賬戶已停用，無法登錄。"));
        }
        Accounts.Session s = accounts.logIn(u);
        StandInServer.log("login " + u.name + " (uid " + u.uid + "), session " + s.token);
        return Reply.json("object_name", "redirect", "url", StandInServer.userUrl(s.token, "log") + "?op=status&m=1&app=1")
                .cookie(myardCookie(s) + "; Path=/; Max-Age=" + Accounts.SESSION_SECONDS);
    }

    /** The myard cookie (name=value) of a session, as TabMeManager.parseCookie reads it. */
    static String myardCookie(Accounts.Session s) {
        String plain = s.token + "|" + s.user.name + "|" + s.user.uid + "|-|-|-|-|" + s.expires;
        StringBuilder v = new StringBuilder("myard=").append(Accounts.hex(plain.getBytes(StandardCharsets.UTF_8)));
        for (String role : ROLES) v.append('|').append(StandInServer.userUrl(s.token, role));
        return v.toString();
    }

    /** §2.2 follow-up: the status of the session behind the redirect url. */
    private Reply status(Request q) {
        return Reply.json("status", q.session == null ? "EXPIRED" : q.session.user.status);
    }

    /** §2.4: ends the session (the app has already forgotten it) and says so. */
    private Reply logOut(Request q) {
        if (!accounts.logOut(q.token)) {
            return Reply.note(q.say("You were not logged in.", "您尚未登录。", "您尚未登錄。"));
        }
        StandInServer.log("logout " + q.session.user.name + ", session " + q.token);
        return Reply.note(q.say("You have logged out. See you soon!", "您已退出登录，欢迎再来！", "您已退出登錄，歡迎再來！"));
    }
}
