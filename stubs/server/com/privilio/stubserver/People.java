// Stand-in for the app's own server: profiles, people nearby, relations (follow, fans, friends,
// black list, remarks, profile views), system tips, reports and customer service
// (user/*, relation/*, complain/*, system/custom_list).
package com.privilio.stubserver;

import com.privilio.stubserver.StubServer.Call;
import com.privilio.stubserver.StubServer.Fail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.privilio.stubserver.State.map;
import static com.privilio.stubserver.StubServer.ok;

final class People {

    private People() {
    }

    static void register(StubServer s) {
        s.on("user/get_uinfo", c -> ok(profile(c.srv, c.me)));
        s.on("user/get_users", c -> {
            Map<String, Object> out = new LinkedHashMap<>();
            for (String id : c.need("uids").split("[,\\-]")) {
                State.User u = c.st.user(parse(id));
                if (u != null) out.put(String.valueOf(u.id), profileOf(c, u));
            }
            return ok(out);
        });
        s.on("user/get_friends_info", c -> {
            State.User f = c.other("fid");
            Map<String, Object> m = profileOf(c, f);
            m.put("relation", ourRel(c.st, c.me.id, f.id));
            String remark = c.st.remarks.get(c.me.id + "-" + f.id);
            if (remark != null) m.put("remark", remark);
            return ok(m);
        });
        s.on("user/set_local", c -> {
            c.me.lon = c.doubleParam("longit", c.me.lon);
            c.me.lat = c.doubleParam("latit", c.me.lat);
            if (c.has("city")) c.me.city = c.text("city");
            if (c.has("province")) c.me.province = c.text("province");
            return ok(null);
        });
        s.on("user/get_near", People::near);
        s.on("user/get_tips", c -> {
            List<Object> out = new ArrayList<>();
            for (int i = c.st.tips.size() - 1; i >= 0; i--) {
                State.Tip t = c.st.tips.get(i);
                if (t.uid == c.me.id) {
                    c.me.lastTips = Math.max(c.me.lastTips, t.id);
                    out.add(map("_id", t.id, "type", t.type, "cid", t.cid, "title", t.title, "msg", t.msg, "tm", t.tm));
                }
            }
            return ok(out);
        });
        s.on("relation/our_rel", c -> ok(map("_id", c.intParam("fid", 0), "status", ourRel(c.st, c.me.id, c.other("fid").id))));
        s.on("relation/set", People::setRel);
        s.on("relation/set_view", c -> {
            State.User f = c.other("fid");
            if (f.id != c.me.id) {
                c.st.views.add(new long[]{c.me.id, f.id, State.now()});
                f.newViews++;
            }
            return ok(null);
        });
        s.on("relation/set_remark", c -> {
            State.User f = c.other("fid");
            c.st.remarks.put(c.me.id + "-" + f.id, c.need("remark"));
            return ok(map("_id", f.id, "status", ourRel(c.st, c.me.id, f.id)));
        });
        s.on("relation/del_remark", c -> {
            State.User f = c.other("fid");
            c.st.remarks.remove(c.me.id + "-" + f.id);
            return ok(map("_id", f.id, "status", ourRel(c.st, c.me.id, f.id)));
        });
        s.on("relation/get", People::relList);
        s.on("relation/get_log", People::viewLog);
        s.on("relation/get_count", c -> {
            int follows = 0, fans = 0, friends = 0;
            for (State.User u : c.st.users.values()) {
                boolean a = isFollow(c.st, c.me.id, u.id), b = isFollow(c.st, u.id, c.me.id);
                if (a) follows++;
                if (b) fans++;
                if (a && b) friends++;
            }
            return ok(map("follows", follows, "fans", fans, "friends", friends));
        });
        s.on("complain/type", c -> {
            List<Map<String, Object>> l = c.st.complainTypes.get(c.text("mod_id"));
            return ok(l != null ? l : c.st.complainTypes.get("1"));
        });
        s.on("complain/add", c -> {
            if (!c.has("ext") && !c.has("type_id")) throw new Fail(-1, "请选择举报原因");
            c.st.complaints.add(map("_id", c.st.nextId(), "uid", c.me.id, "type_id", c.text("type_id"),
                    "mod_id", c.text("mod_id"), "ext", c.text("ext"), "time", State.now()));
            return ok(c.has("ext") ? "感谢你的反馈" : "举报成功，我们会尽快处理", null);
        });
        s.on("system/custom_list", c -> {
            List<Object> out = new ArrayList<>();
            for (Integer id : c.st.service) out.add(uinfo(c.st.user(id)));
            return ok(out);
        });
    }

    static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The short card of a user that lists and uinfos maps carry. */
    static Map<String, Object> uinfo(State.User u) {
        return map("_id", u.id, "unick", u.unick, "avater", u.avater, "gender", u.gender, "age", u.age,
                "vip", u.vip == 1 && u.vipTime > State.now() ? 1 : 0, "sign", u.sign, "city", u.city,
                "online", u.online ? 1 : 0, "lastoff", u.lastoff, "identity", u.identity);
    }

    /** Someone else's profile as the caller may see it (no phone, no wallet). */
    static Map<String, Object> profileOf(Call c, State.User u) {
        if (u.id == c.me.id) return profile(c.srv, u);
        Map<String, Object> m = uinfo(u);
        m.put("province", u.province);
        m.put("jiu", u.jiu);
        m.put("birthday", u.birthday);
        m.put("regtime", u.regtime);
        m.put("dating", u.dating);
        m.put("status", 1);
        return m;
    }

    /** The signed-in user's own full profile (user/get_uinfo, the login reply). */
    static Map<String, Object> profile(StubServer srv, State.User u) {
        State st = srv.state;
        int vip = st.isVip(u) ? 1 : 0;
        double rate = Double.parseDouble(st.cfg.ratioCoins) / 100.0;
        Map<String, Object> m = uinfo(u);
        m.put("uphone", u.phone == null ? null : Long.parseLong(u.phone));
        m.put("vip", vip);
        m.put("vipTime", vip == 1 ? u.vipTime : 0);
        m.put("birthday", u.birthday);
        m.put("province", u.province);
        m.put("jiu", u.jiu);
        m.put("stell", u.stell);
        m.put("avaterStatus", 1);
        m.put("status", 1);
        m.put("level", 0);
        m.put("dating", u.dating);
        m.put("regtime", u.regtime);
        m.put("diamond", u.diamond);
        m.put("coins", u.coins);
        m.put("coupon", u.coupon);
        m.put("money", String.format(Locale.US, "%.2f", u.money / 100.0));
        m.put("ratio", st.cfg.ratio);
        m.put("ratioCoins", st.cfg.ratioCoins);
        m.put("push", u.push);
        m.put("pushDetail", u.pushDetail);
        m.put("pushSound", u.pushSound);
        m.put("pushVibrate", u.pushVibrate);
        m.put("newLikes", u.newLikes);
        m.put("newComments", u.newComments);
        m.put("newFans", u.newFans);
        m.put("newViews", u.newViews);
        int tips = 0;
        for (State.Tip t : st.tips) if (t.uid == u.id && t.id > u.lastTips) tips++;
        m.put("newTips", tips);
        m.put("nofilter", 0);
        m.put("dtype", new ArrayList<Integer>());
        return m;
    }

    static boolean isFollow(State st, int a, int b) {
        Integer r = st.rel(a, b);
        return r != null && r == 0;
    }

    /** -1 self, 0 a follows b, 1 none, 2 mutual, 3 a blocks b. */
    static int ourRel(State st, int a, int b) {
        if (a == b) return -1;
        Integer r = st.rel(a, b);
        if (r != null && r == 2) return 3;
        if (r == null) return 1;
        return isFollow(st, b, a) ? 2 : 0;
    }

    private static Object setRel(Call c) {
        State.User f = c.other("fid");
        if (f.id == c.me.id) throw new Fail(-2, "不能对自己操作");
        int act = c.intParam("rel_act", -1);
        String msg;
        if (act == 0) {
            Integer theirs = c.st.rel(f.id, c.me.id);
            if (theirs != null && theirs == 2) throw new Fail(-7, "对方已将你拉黑");
            if (!isFollow(c.st, c.me.id, f.id)) {
                c.st.setRel(c.me.id, f.id, 0);
                c.st.follows.add(new long[]{c.me.id, f.id, State.now()});
                f.newFans++;
            }
            msg = "关注成功";
        } else if (act == 1) {
            c.st.setRel(c.me.id, f.id, null);
            msg = "操作成功";
        } else if (act == 2) {
            c.st.setRel(c.me.id, f.id, 2);
            if (isFollow(c.st, f.id, c.me.id)) c.st.setRel(f.id, c.me.id, null);
            msg = "已拉黑";
        } else {
            throw new Fail(-1, "参数错误 rel_act");
        }
        return ok(msg, map("_id", f.id, "status", ourRel(c.st, c.me.id, f.id)));
    }

    /** type 0 my follows, 1 my fans, 2 friends (mutual), 3 my black list. */
    private static Object relList(Call c) {
        int type = c.intParam("type", 0);
        List<Object> out = new ArrayList<>();
        List<State.User> all = new ArrayList<>(c.st.users.values());
        Collections.reverse(all);
        for (State.User u : all) {
            if (u.id == c.me.id) continue;
            boolean a = isFollow(c.st, c.me.id, u.id), b = isFollow(c.st, u.id, c.me.id);
            Integer r = c.st.rel(c.me.id, u.id);
            boolean in = type == 0 ? a : type == 1 ? b : type == 2 ? a && b : r != null && r == 2;
            if (!in) continue;
            long since = 0;
            for (long[] f : c.st.follows) if (f[0] == (type == 1 ? u.id : c.me.id) && f[1] == (type == 1 ? c.me.id : u.id)) since = f[2];
            out.add(map("_id", u.id, "fid", u.id, "uid", c.me.id, "type", ourRel(c.st, c.me.id, u.id),
                    "time", since, "timeStr", timeStr(since), "finfo", uinfo(u)));
        }
        if (type == 1) c.me.newFans = 0;
        return ok(page(c, out));
    }

    /** type 3: who viewed my profile, newest first, one row a viewer with a count. */
    private static Object viewLog(Call c) {
        Map<Long, long[]> byViewer = new LinkedHashMap<>();
        for (int i = c.st.views.size() - 1; i >= 0; i--) {
            long[] v = c.st.views.get(i);
            if (v[1] != c.me.id) continue;
            long[] agg = byViewer.get(v[0]);
            if (agg == null) byViewer.put(v[0], new long[]{v[2], 1});
            else agg[1]++;
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Long, long[]> e : byViewer.entrySet()) {
            State.User u = c.st.user((int) (long) e.getKey());
            if (u == null) continue;
            out.add(map("_id", u.id, "fid", u.id, "type", ourRel(c.st, c.me.id, u.id), "time", e.getValue()[0],
                    "timeStr", timeStr(e.getValue()[0]), "count", e.getValue()[1], "finfo", uinfo(u)));
        }
        c.me.newViews = 0;
        return ok(page(c, out));
    }

    private static Object near(Call c) {
        double lon = c.doubleParam("longit", c.me.lon), lat = c.doubleParam("latit", c.me.lat);
        int gender = c.intParam("gender", 0), age0 = c.intParam("age0", 0), age1 = c.intParam("age1", 200);
        List<Object[]> found = new ArrayList<>();
        for (State.User u : c.st.users.values()) {
            if (u.id == c.me.id || u.phone == null || u.gender == 0 || u.lon == 0 && u.lat == 0) continue;
            if (c.st.blocked(c.me.id, u.id)) continue;
            if (gender != 0 && u.gender != gender || u.age < age0 || u.age > age1) continue;
            found.add(new Object[]{dist(lat, lon, u.lat, u.lon), u});
        }
        found.sort((a, b) -> Integer.compare((Integer) a[0], (Integer) b[0]));
        List<Object> out = new ArrayList<>();
        for (Object[] f : found) {
            State.User u = (State.User) f[1];
            Map<String, Object> m = uinfo(u);
            m.put("distance", f[0]);
            m.put("jiu", u.jiu);
            m.put("regtime", u.regtime);
            List<Object> pics = new ArrayList<>();
            for (State.Post p : c.st.posts.values()) {
                if (p.uid == u.id && p.status == 1) {
                    for (Map<String, Object> img : p.images) if (pics.size() < 3) pics.add(img);
                }
            }
            m.put("circle", pics);
            out.add(m);
        }
        return ok(page(c, out));
    }

    /** {count, data} of the requested page (page from 1; 0 counts as 1). */
    static Map<String, Object> page(Call c, List<?> all) {
        int size = Math.max(1, c.intParam("pagesize", 20)), pg = Math.max(1, c.intParam("page", 1));
        int from = Math.min(all.size(), (pg - 1) * size);
        return map("count", all.size(), "data", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
    }

    /** Metres between two points. */
    static int dist(double lat1, double lon1, double lat2, double lon2) {
        double r = Math.PI / 180, dLat = (lat2 - lat1) * r, dLon = (lon2 - lon1) * r;
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (int) Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    static String timeStr(long sec) {
        if (sec == 0) return "";
        long d = State.now() - sec;
        if (d < 60) return "刚刚";
        if (d < 3600) return d / 60 + "分钟前";
        if (d < 86400) return d / 3600 + "小时前";
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date(sec * 1000));
    }

    static void tip(State st, int uid, int type, int cid, String title, String msg) {
        State.Tip t = new State.Tip();
        t.id = st.nextId();
        t.uid = uid;
        t.type = type;
        t.cid = cid;
        t.title = title;
        t.msg = msg;
        t.tm = State.now();
        st.tips.add(t);
    }
}
