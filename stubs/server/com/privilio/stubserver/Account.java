// Stand-in for the app's own server: start-up, sign-in, registration and account closure calls
// (account/*, logout/*, system/get_token, system/get_jiu_cfg, user/set_uinfo, user/set_leader).
package com.privilio.stubserver;

import com.privilio.stubserver.StubServer.Call;
import com.privilio.stubserver.StubServer.Fail;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.privilio.stubserver.State.map;
import static com.privilio.stubserver.StubServer.ok;

final class Account {

    private Account() {
    }

    static void register(StubServer s) {
        s.open("account/init_cfg", c -> ok(config(c)));
        s.open("account/android_version", c -> ok(map("version", c.st.cfg.version, "content", c.st.cfg.versionNotes,
                "downloadUrl", c.st.apkKey == null ? "" : c.srv.cdn() + c.st.apkKey)));
        s.open("account/get_code", c -> {
            String phone = c.need("uphone");
            if (!phone.matches("1\\d{10}")) throw new Fail(-2, "手机号格式不正确");
            String code = String.format("%06d", c.st.random.nextInt(1000000));
            c.st.smsCodes.put(phone, code);
            return ok("验证码已发送", null);
        });
        s.open("account/login", c -> {
            String phone = c.need("uphone");
            String code = c.st.smsCodes.get(phone);
            if (code == null || !code.equals(c.text("code"))) throw new Fail(-3, "验证码错误");
            c.st.smsCodes.remove(phone);
            return signIn(c, phone);
        });
        s.open("account/click_login", c -> {
            String phone = c.st.carrierTokens.remove(c.need("token"));
            if (phone == null) throw new Fail(-4, "一键登录失败，请使用验证码登录");
            return signIn(c, phone);
        });
        s.open("account/wx_info", c -> {
            Map<String, Object> profile = c.st.wxCodes.remove(c.need("code"));
            if (profile == null) throw new Fail(-4, "微信授权失败");
            return ok(map("plat_info", profile));
        });
        s.open("account/token_login", c -> {
            int uid = People.parse(c.text("uid"));
            State.User u = c.st.user(uid);
            if (u != null) expireClosure(c.st, u);
            u = c.st.user(uid);
            if (u == null || u.token == null || !u.token.equals(c.text("token"))) {
                throw new Fail(-996, "登录已失效，请重新登录");
            }
            u.lastoff = State.now();
            return ok("登录成功", session(c.srv, u));
        });
        s.on("logout/check", c -> {
            for (State.Party p : c.st.parties.values()) {
                if (p.status <= 2 && (p.uid == c.me.id || Parties.ivtOf(p, c.me.id) != null
                        && Parties.ivtOf(p, c.me.id).status <= 2)) {
                    throw new Fail(-5, "你还有未结束的酒局，暂时不能注销");
                }
            }
            for (State.Extract e : c.st.extracts) {
                if (e.uid == c.me.id && e.status == 0) throw new Fail(-5, "你还有处理中的提现，暂时不能注销");
            }
            return ok("可以注销", null);
        });
        s.on("logout/add", c -> {
            String code = c.st.smsCodes.get(c.me.phone);
            if (code == null || !code.equals(c.text("code"))) throw new Fail(-3, "验证码错误");
            c.st.smsCodes.remove(c.me.phone);
            c.me.logout = 1;
            c.me.logoutTime = State.now();
            return ok("注销申请已提交，" + c.st.cfg.closeDays + "天内登录可撤销", null);
        });
        s.on("logout/cancel", c -> {
            if (c.me.logout == 0) return ok("账号未申请注销", null);
            c.me.logout = 0;
            c.me.logoutTime = 0;
            return ok("已撤销注销", null);
        });
        s.on("system/get_token", c -> ok(map("token", c.srv.uploadToken(c.me))));
        s.on("system/get_jiu_cfg", c -> ok(c.st.drinks));
        s.on("user/set_uinfo", Account::setInfo);
        s.on("user/set_leader", c -> {
            State.User leader = c.st.user(c.intParam("aid", 0));
            if (leader == null || leader.id == c.me.id) throw new Fail(-2, "邀请码无效");
            if (c.me.leader != null) throw new Fail(-6, "已填写过邀请码");
            c.me.leader = String.valueOf(leader.id);
            return ok(null);
        });
    }

    private static Map<String, Object> config(Call c) {
        String base = c.srv.baseUrl();
        State.Config f = c.st.cfg;
        List<String> custom = new ArrayList<>();
        for (Integer id : c.st.service) custom.add(String.valueOf(id));
        Map<String, Object> sys = map("_id", 1, "time", State.now(), "customIds", custom,
                "extract", f.extract, "extractWmode", "1", "mlogWmode", "1", "diamWmode", "1",
                "ratioCoins", f.ratioCoins, "ratio", f.ratio, "partyReward", f.partyReward,
                "partyCancelWmode", "1", "partySignDis", "1000", "partyCancelPer", f.partyCancelPer,
                "partyBeforeLmt", "1", "partyOffLmt", f.partyOffLmt, "partyCloseSignLmt", "1",
                "partyOutLmt", "1", "partyLang", f.partyLang, "partyFront", new ArrayList<>(c.st.partyFront),
                "partyWmode", "1", "partyMinReward", f.partyMinReward, "jiuingIndex", new ArrayList<String>(),
                "jiuingLang", f.jiuingLang, "jiuingBgm", new ArrayList<String>(), "helloLang", f.helloLang,
                "jiuingTime", f.jiuingTime, "jiuinginto", base + "pages/jiuing.html",
                "topupAgreement", base + "pages/topup.html", "partyDoneLmt", f.partyDoneLmt,
                "secureUrl", base + "pages/secure.html");
        return map("baseApi", base, "baseUrl", base, "cdn", c.srv.cdn(), "ws", c.srv.wsUrl(),
                "wss", c.srv.wsUrl(), "wsSvid", 101, "useragreement", base + "pages/user.html",
                "privacyagreement", base + "pages/privacy.html", "time", String.valueOf(State.now()),
                "systemCfg", sys);
    }

    /** Signs the phone's account in (making it on first sign-in) with a fresh sn and token. */
    static Map<String, Object> signIn(Call c, String phone) {
        State.User u = c.st.userByPhone(phone);
        if (u != null) expireClosure(c.st, u);
        u = c.st.userByPhone(phone);
        if (u == null) u = c.st.newUser(phone);
        if (u.sn != null) {
            u.oldSns.add(u.sn);
            c.srv.kick(u.id);
        }
        u.sn = Long.toHexString(c.st.random.nextLong() & Long.MAX_VALUE) + u.id;
        u.token = Long.toHexString(c.st.random.nextLong() & Long.MAX_VALUE);
        if (c.has("plat_info")) u.platInfo = c.text("plat_info");
        u.lastoff = State.now();
        return ok("登录成功", session(c.srv, u));
    }

    /** Completes a closure whose waiting time is over: the account is gone. */
    static void expireClosure(State st, State.User u) {
        if (u.logout == 1 && State.now() >= u.logoutTime + st.cfg.closeDays * 86400L) {
            st.users.remove(u.id);
            if (u.phone != null) st.byPhone.remove(u.phone);
            st.closed.add(u.id);
        }
    }

    /** The login reply's data: the profile plus sn, token and the closure flag. */
    static Map<String, Object> session(StubServer srv, State.User u) {
        Map<String, Object> m = People.profile(srv, u);
        m.put("sn", u.sn);
        m.put("token", u.token);
        m.put("logout", u.logout);
        m.put("identity", u.identity);
        return m;
    }

    private static Object setInfo(Call c) {
        State.User u = c.me;
        if (given(c, "unick")) {
            String n = c.text("unick");
            if (n.length() > 16) throw new Fail(-2, "昵称太长");
            u.unick = n;
        }
        if (given(c, "avater")) u.avater = c.text("avater");
        if (given(c, "gender")) {
            int g = c.intParam("gender", 0);
            if (g != 1 && g != 2) throw new Fail(-2, "性别错误");
            if (u.gender != 0 && u.gender != g) throw new Fail(-2, "性别不能修改");
            u.gender = g;
        }
        if (given(c, "birthday")) birthday(u, c.text("birthday"));
        if (c.params.containsKey("sign") && !"null".equals(c.text("sign"))) u.sign = c.text("sign");
        if (given(c, "stell")) u.stell = c.text("stell");
        if (given(c, "push")) u.push = c.intParam("push", 1);
        if (given(c, "pushDetail")) u.pushDetail = c.intParam("pushDetail", 1);
        if (given(c, "pushSound")) u.pushSound = c.intParam("pushSound", 1);
        if (given(c, "pushVibrate")) u.pushVibrate = c.intParam("pushVibrate", 1);
        if (given(c, "dating")) u.dating = c.intParam("dating", 0);
        if (given(c, "jiu")) {
            String jiu = c.text("jiu");
            String[] ids = jiu.split("-");
            if (ids.length > 3) throw new Fail(-2, "最多选择3种酒");
            for (String id : ids) {
                boolean known = false;
                for (Map<String, Object> d : c.st.drinks) known |= String.valueOf(d.get("_id")).equals(id);
                if (!known) throw new Fail(-2, "未知的酒 " + id);
            }
            u.jiu = jiu;
        }
        return ok("修改成功", session(c.srv, u));
    }

    private static boolean given(Call c, String k) {
        return c.has(k) && !"null".equals(c.text(k));
    }

    /** Takes an age ("25") or a date ("1998-05-20"), keeping birthday (seconds) and age in step. */
    private static void birthday(State.User u, String v) {
        Calendar now = Calendar.getInstance();
        if (v.matches("\\d{1,3}")) {
            int age = Integer.parseInt(v);
            if (age < 18 || age > 100) throw new Fail(-2, "年龄须在18岁以上");
            Calendar b = (Calendar) now.clone();
            b.add(Calendar.YEAR, -age);
            u.age = age;
            u.birthday = b.getTimeInMillis() / 1000;
            return;
        }
        try {
            Calendar b = Calendar.getInstance();
            b.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(v));
            int age = now.get(Calendar.YEAR) - b.get(Calendar.YEAR);
            if (now.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR)) age--;
            if (age < 18) throw new Fail(-2, "年龄须在18岁以上");
            u.age = age;
            u.birthday = b.getTimeInMillis() / 1000;
        } catch (ParseException e) {
            throw new Fail(-2, "生日格式错误");
        }
    }
}
