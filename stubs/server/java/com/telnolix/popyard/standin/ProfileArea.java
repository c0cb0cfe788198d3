/*
 * Part of the PopYard stand-in server (see StandInServer): the profile of the logged-in user on
 * https://my.app-host.example (server-api.md §5) and the stats on the per-user log URL (§5.2).
 * These requests carry no identity: the user is the session of the myard cookie the app sends, else
 * the current session (Accounts.of).
 *
 *   GET  my.app-host.example/cgi-mod/worker.cgi (no op)          name, eml, date_/time_join, date_/time_last, login_num
 *   GET  {log}?op=ls                                              space, note_num, post_num
 *   POST .../worker.cgi op=update task=email step=new  new, pass  a code is e-mailed to the new address:
 *                                                                 new_email_verification_challenge (me, an integer)
 *   POST .../worker.cgi op=update task=email step=verify me, code new_email_verification_done: done 1 | done 0 + msg
 *   POST .../worker.cgi op=update task=passwd step=new passwd1/2  a code is e-mailed: new_passwd_verification_challenge
 *   POST .../worker.cgi op=update task=passwd step=verify me, code new_passwd_verification_done: done 1 | done 0 + msg
 *
 * The stats count the user's memos (MemoArea) and published posts (PortalArea); space is the memos' text in KB.
 */
package com.telnolix.popyard.standin;

import java.util.HashMap;
import java.util.Map;

final class ProfileArea implements Area {
    static final String PROFILE_HOST = "my.app-host.example";

    /** A change of e-mail or password waiting for its code, by me. */
    private static final class Change {
        Accounts.User user;
        String task, value, code;
    }

    private final Map<String, Change> changes = new HashMap<>();
    private Accounts accounts;
    private StandInServer server;
    private int nextMe = 1;

    @Override
    public void install(StandInServer server) {
        accounts = server.accounts();
        this.server = server;
        server.onHost(PROFILE_HOST, this);
        server.onRole("log", this);
    }

    @Override
    public Reply handle(Request q) {
        if (q.role.equals("log")) {
            if (!q.p("op").equals("ls")) return null;
            if (q.session == null) return notLoggedIn(q);
            int uid = q.session.user.uid;
            MemoArea memos = server.area(MemoArea.class);
            return Reply.json("space", String.valueOf(memos.chars(uid) / 1024), "note_num", String.valueOf(memos.count(uid)),
                    "post_num", String.valueOf(server.area(PortalArea.class).count(uid)), "message", "");
        }
        if (!q.script.equals("worker.cgi") || !q.prefix.isEmpty()) return null;
        Accounts.Session s = accounts.of(q);
        if (s == null) return notLoggedIn(q);
        Accounts.User u = s.user;
        if (!q.has("op")) {
            return Reply.json("name", u.name, "eml", u.email, "date_join", u.joined.split(" ")[0], "time_join", u.joined,
                    "date_last", u.lastLogin.split(" ")[0], "time_last", u.lastLogin, "login_num", u.loginCount, "message", "");
        }
        if (!q.p("op").equals("update")) return null;
        switch (q.p("task") + "/" + q.p("step")) {
            case "email/new": {
                String email = q.p("new").trim();
                if (!u.passwd.equals(q.p("pass"))) {
                    return Reply.note(q.say("The password is wrong.", "密码错误。", "密碼錯誤。"));
                }
                if (!email.matches(AccountArea.EMAIL) || accounts.byEmail(email) != null) {
                    return Reply.note(q.say("This e-mail address can't be used.", "此电子邮件地址不能使用。", "此電子郵件地址不能使用。"));
                }
                String me = keep(u, "email", email, email);
                return Reply.json("object_name", "new_email_verification_challenge", "me", Integer.parseInt(me));
            }
            case "passwd/new": {
                String passwd = q.p("passwd1");
                if (passwd.length() < 8 || !passwd.equals(q.p("passwd2"))) {
                    return Reply.note(q.say("The new password needs at least 8 characters, twice the same.",
                            "新密码至少8个字符，两次须相同。", "新密碼至少8個字符，兩次須相同。"));
                }
                String me = keep(u, "passwd", passwd, u.email);
                return Reply.json("object_name", "new_passwd_verification_challenge", "mi", "0", "me", me,
                        "email", u.email);
            }
            case "email/verify":
            case "passwd/verify": {
                String done = "new_" + q.p("task") + "_verification_done";
                Change c = changes.get(q.p("me"));
                if (c == null || c.user != u || !c.task.equals(q.p("task"))) {
                    return Reply.note(q.say("This step has expired. Please start again.", "此步骤已过期，请重新开始。", "此步驟已過期，請重新開始。"));
                }
                if (!c.code.equals(q.p("code").trim())) {
                    return Reply.json("object_name", done, "done", 0, "msg", q.say(
                            "The code is wrong. Please look at the e-mail again.", "验证码错误，请再看一下邮件。", "驗證碼錯誤，請再看一下郵件。"));
                }
                changes.remove(q.p("me"));
                if (c.task.equals("email")) u.email = c.value; else u.passwd = c.value;
                StandInServer.log(c.task + " of " + u.name + " changed");
                return Reply.json("object_name", done, "done", 1);
            }
            default:
                return null;
        }
    }

    /** Keeps a change under a new me and mails its code; returns the me. */
    private String keep(Accounts.User u, String task, String value, String mailTo) {
        Change c = new Change();
        c.user = u;
        c.task = task;
        c.value = value;
        c.code = accounts.mailCode(mailTo);
        String me = String.valueOf(nextMe++);
        changes.put(me, c);
        return me;
    }

    private static Reply notLoggedIn(Request q) {
        return Reply.json("message", q.say("Please log in first.", "请先登录。", "請先登錄。"));
    }
}
