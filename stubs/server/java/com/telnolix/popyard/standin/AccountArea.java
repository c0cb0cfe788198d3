/*
 * Part of the PopYard stand-in server (see StandInServer): the account area of https://my.appserver.example
 * (server-api.md §2): geo cookie, login, the login status check and logout. Registration (§3) and password
 * reset (§4) go here too, on the same host.
 *
 *   GET  my.appserver.example/cgi-mod/worker.cgi?op=hg   Set-Cookie geocity=... (the response's first cookie)
 *   POST my.appserver.example/cgi-mod/check.cgi          name, passwd -> redirect + Set-Cookie myard=... | note | ban
 *   GET  {log}?op=status                                 the redirect url: {"status":"WELLDONE"} for a live session
 *   GET  {log}?op=out                                    ends the session, note with a message
 *   POST my.appserver.example/cgi-mod/register_check.cgi name, email, passwd1/2 -> Captcha (mi, me, img) | CheckFailed
 *   POST my.appserver.example/cgi-mod/register_captcha.cgi mi, me, code -> done 1 (the account exists) | done 0 + new captcha
 *   GET  .../password.cgi?op=request                     a reset starts: passwd_reset_captcha (mi, me, url_code)
 *   POST .../password.cgi op=captcha name, code          passwd_reset_request: done_sign_up 1 | action redo | done_captcha 1
 *   POST .../password.cgi op=update passwd1/2            a code is e-mailed (Accounts.mailCode): ..._challenge | redo
 *   POST .../password.cgi op=verify code                 passwd_reset_verification_done: done 1 (password set) | done 0
 *
 * Registrations and resets under way are kept by mi (a token) with their me (another token); each step
 * hands out a new pair. Captchas are ImageArea's (one try each).
 *
 * The myard cookie (TabMeManager.parseCookie) is  myard=HEX|log|note|collect|portal|shd|follow
 * where HEX is the UTF-8 hex of  TOKEN|name|uid|-|-|-|-|expires  and the six URLs are the per-user URLs
 * https://my.appserver.example/s/TOKEN/ROLE (StandInServer.userUrl); none contains ; | + or %.
 */
package com.telnolix.popyard.standin;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class AccountArea implements Area {
    static final String MY_HOST = "my.appserver.example";
    /** The roles of the six per-user URLs, in the cookie's order. */
    static final String[] ROLES = {"log", "note", "collect", "port", "shd", "follow"};

    static final String EMAIL = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}";

    /** A registration waiting for its captcha, or a password reset under way. */
    private static final class Pending {
        String me, captcha, name, email, passwd;
        Accounts.User user;
        String code = "";
    }

    private final Accounts accounts;
    private final Map<String, Pending> registrations = new HashMap<>();
    private final Map<String, Pending> resets = new HashMap<>();
    private ImageArea images;

    AccountArea(Accounts accounts) {
        this.accounts = accounts;
    }

    @Override
    public void install(StandInServer server) {
        images = server.images();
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
            case "register_check.cgi": return registerCheck(q);
            case "register_captcha.cgi": return registerCaptcha(q);
            case "password.cgi": return password(q);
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

    /** Keeps p under a new mi with a new me and a new captcha; returns the mi. */
    private String keep(Map<String, Pending> map, Pending p) {
        String mi = accounts.newToken();
        p.me = accounts.newToken();
        p.captcha = images.newCaptcha();
        map.put(mi, p);
        return mi;
    }

    /** The pending step of (mi, me), taken out of the map; null when there is none. */
    private static Pending take(Map<String, Pending> map, Request q) {
        Pending p = map.get(q.p("mi"));
        if (p == null || !p.me.equals(q.p("me"))) return null;
        return map.remove(q.p("mi"));
    }

    private static Reply expired(Request q) {
        return Reply.note(q.say("This step has expired. Please start again.", "此步骤已过期，请重新开始。", "此步驟已過期，請重新開始。"));
    }

    /** §3.1: checks the form; a captcha for the registration, or what is wrong with each field. */
    private Reply registerCheck(Request q) {
        String name = q.p("name").trim();
        String email = q.p("email").trim();
        String passwd = q.p("passwd1");
        String checkName = name.length() < 4 ? q.say("The user name needs at least 4 characters.", "用户名至少需要4个字符。", "用戶名至少需要4個字符。")
                : accounts.byName(name) != null ? q.say("The user name " + name + " is taken.", "用户名" + name + "已被使用。", "用戶名" + name + "已被使用。") : "";
        String checkEmail = !email.matches(EMAIL) ? q.say("The e-mail address is not valid.", "电子邮件地址无效。", "電子郵件地址無效。")
                : accounts.byEmail(email) != null ? q.say("The e-mail address is already registered.", "该电子邮件地址已注册。", "該電子郵件地址已註冊。") : "";
        String checkPasswd = passwd.length() < 8 ? q.say("The password needs at least 8 characters.", "密码至少需要8个字符。", "密碼至少需要8個字符。")
                : !passwd.equals(q.p("passwd2")) ? q.say("The two passwords differ.", "两次输入的密码不同。", "兩次輸入的密碼不同。") : "";
        if (!(checkName + checkEmail + checkPasswd).isEmpty()) {
            return Reply.json("object_name", "CheckFailed", "check_name", checkName, "check_email", checkEmail,
                    "check_passwd", checkPasswd);
        }
        Pending r = new Pending();
        r.name = name;
        r.email = email;
        r.passwd = passwd;
        String mi = keep(registrations, r);
        return Reply.json("object_name", "Captcha", "session", r.me, "session_id", mi, "r", 0, "lan", q.lan(),
                "op", "captcha", "img", images.captchaUrl(r.captcha));
    }

    /** §3.2: the captcha's text creates the account; a wrong one gets a new captcha. */
    private Reply registerCaptcha(Request q) {
        Pending r = take(registrations, q);
        if (r == null) return expired(q);
        if (!images.checkCaptcha(r.captcha, q.p("code"))) {
            String mi = keep(registrations, r);
            return Reply.json("object_name", "captcha", "done", 0, "error", "failed_to_match", "session_id", mi,
                    "session", r.me, "img", images.captchaUrl(r.captcha), "op", "captcha");
        }
        if (accounts.byName(r.name) != null || accounts.byEmail(r.email) != null) {
            return Reply.note(q.say("The user name or the e-mail address has been taken meanwhile.",
                    "用户名或电子邮件地址已被他人使用。", "用戶名或電子郵件地址已被他人使用。"));
        }
        Accounts.User u = accounts.add(r.name, r.passwd, r.email, "WELLDONE");
        StandInServer.log("registered " + u.name + " (uid " + u.uid + ", " + u.email + ")");
        return Reply.json("object_name", "captcha", "done", 1, "note", q.say(
                "Welcome, " + u.name + "! Your account is ready: log in with your user name and password.",
                "欢迎，" + u.name + "！您的账户已就绪，请用用户名和密码登录。", "歡迎，" + u.name + "！您的賬戶已就緒，請用用戶名和密碼登錄。"));
    }

    /** §4: password reset, in the steps request, captcha, update and verify. */
    private Reply password(Request q) {
        switch (q.p("op")) {
            case "request": {
                Pending p = new Pending();
                String mi = keep(resets, p);
                return Reply.json("object_name", "passwd_reset_captcha", "me", p.me, "mi", mi,
                        "url_code", images.captchaUrl(p.captcha));
            }
            case "captcha": {
                Pending p = take(resets, q);
                if (p == null || p.user != null) return expired(q);
                if (!images.checkCaptcha(p.captcha, q.p("code"))) {
                    return Reply.json("object_name", "passwd_reset_request", "action", "redo", "warning", q.say(
                            "The code does not match the picture. Here is a new one.", "验证码不符，请看新的图片。", "驗證碼不符，請看新的圖片。"));
                }
                p.user = accounts.byName(q.p("name"));
                if (p.user == null) {
                    return Reply.json("object_name", "passwd_reset_request", "done_captcha", 1, "warning", q.say(
                            "There is no user " + q.p("name") + ".", "没有用户" + q.p("name") + "。", "沒有用戶" + q.p("name") + "。"));
                }
                String mi = keep(resets, p);
                return Reply.json("object_name", "passwd_reset_request", "done_captcha", 1, "done_sign_up", 1,
                        "mi", mi, "me", p.me);
            }
            case "update": {
                Pending p = take(resets, q);
                if (p == null || p.user == null) return expired(q);
                String passwd = q.p("passwd1");
                if (passwd.length() < 8 || !passwd.equals(q.p("passwd2"))) {
                    resets.put(q.p("mi"), p);
                    return Reply.json("object_name", "redo", "warning", q.say("The new password needs at least 8 characters, twice the same.",
                            "新密码至少8个字符，两次须相同。", "新密碼至少8個字符，兩次須相同。"));
                }
                p.passwd = passwd;
                p.code = accounts.mailCode(p.user.email);
                String mi = keep(resets, p);
                return Reply.json("object_name", "passwd_reset_verification_challenge", "mi", mi, "me", p.me,
                        "email", p.user.email);
            }
            case "verify": {
                Pending p = resets.get(q.p("mi"));
                if (p == null || !p.me.equals(q.p("me")) || p.code.isEmpty()) return expired(q);
                if (!p.code.equals(q.p("code").trim())) {
                    return Reply.json("object_name", "passwd_reset_verification_done", "done", 0, "msg", q.say(
                            "The code is wrong. Please look at the e-mail again.", "验证码错误，请再看一下邮件。", "驗證碼錯誤，請再看一下郵件。"));
                }
                resets.remove(q.p("mi"));
                p.user.passwd = p.passwd;
                StandInServer.log("password of " + p.user.name + " reset");
                return Reply.json("object_name", "passwd_reset_verification_done", "done", 1, "msg", q.say(
                        "Your password has been changed. Log in with the new one.", "密码已更改，请用新密码登录。", "密碼已更改，請用新密碼登錄。"));
            }
            default:
                return null;
        }
    }
}
