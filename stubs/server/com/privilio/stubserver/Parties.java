// Stand-in for the app's own server: drinking now (check-in at a venue, the list of who is there,
// bookings for the next session) and parties (publish, review, sign-up, invitation, sign-in,
// leaving, negotiated exit, start, finish, cancel) with their chat groups: jiuing/*, party/*.
package com.privilio.stubserver;

import com.privilio.stubserver.StubServer.Call;
import com.privilio.stubserver.StubServer.Fail;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.privilio.stubserver.State.map;
import static com.privilio.stubserver.StubServer.ok;

final class Parties {

    private Parties() {
    }

    static void register(StubServer s) {
        s.on("jiuing/is_open", c -> ok(map("open", open(c.st) ? 1 : 0, "jiuingTime", c.st.cfg.jiuingTime)));
        s.on("jiuing/get_one", c -> {
            State.User u = c.has("fid") ? c.other("fid") : c.me;
            State.Sign g = c.st.signs.get(u.id);
            if (g == null) return ok(null);
            return ok(map("uid", g.uid, "status", active(c.st, g) ? 0 : 1, "province", g.province, "city", g.city,
                    "address", g.address, "room", g.room, "jiulang", g.jiulang, "time", g.time,
                    "location", map("type", "Point", "coordinates", list(g.lon, g.lat))));
        });
        s.on("jiuing/sign", c -> {
            if (!open(c.st)) throw new Fail(-11, "酒ING还未开始");
            State.Sign g = new State.Sign();
            g.uid = c.me.id;
            g.province = c.text("province");
            g.city = c.text("city");
            g.address = c.need("address");
            g.room = c.text("room");
            g.jiulang = c.text("jiulang");
            g.lon = c.doubleParam("longit", 0);
            g.lat = c.doubleParam("latit", 0);
            g.time = State.now();
            c.st.signs.put(g.uid, g);
            c.me.lon = g.lon;
            c.me.lat = g.lat;
            if (!g.city.isEmpty()) c.me.city = g.city;
            if (!g.province.isEmpty()) c.me.province = g.province;
            return ok("签到成功", null);
        });
        s.on("jiuing/set_status", c -> {
            State.Sign g = c.st.signs.get(c.me.id);
            if (g == null || !active(c.st, g)) throw new Fail(-12, "你还没有签到");
            g.status = c.intParam("status", 1);
            return ok("已离开", null);
        });
        s.on("jiuing/get_list", c -> {
            double lon = c.doubleParam("longit", c.me.lon), lat = c.doubleParam("latit", c.me.lat);
            int gender = c.intParam("gender", 0), age0 = c.intParam("age0", 0), age1 = c.intParam("age1", 200), max = c.intParam("distance", 0);
            List<Object[]> found = new ArrayList<>();
            for (State.Sign g : c.st.signs.values()) {
                State.User u = c.st.user(g.uid);
                if (u == null || u.id == c.me.id || !active(c.st, g) || c.st.blocked(c.me.id, u.id)) continue;
                if (gender != 0 && u.gender != gender || u.age < age0 || u.age > age1) continue;
                int d = People.dist(lat, lon, g.lat, g.lon);
                if (max > 0 && d > max) continue;
                found.add(new Object[]{d, g, u});
            }
            found.sort((a, b) -> Integer.compare((Integer) a[0], (Integer) b[0]));
            List<Object> out = new ArrayList<>();
            for (Object[] f : found) {
                State.Sign g = (State.Sign) f[1];
                State.User u = (State.User) f[2];
                List<Object> imgs = new ArrayList<>();
                for (State.Post p : c.st.posts.values()) {
                    if (p.uid == u.id && p.status == 1) for (Map<String, Object> i : p.images) if (imgs.size() < 3) imgs.add(i);
                }
                out.add(map("_id", u.id, "uid", u.id, "uinfo", People.uinfo(u), "jiulang", g.jiulang, "distance", f[0],
                        "city", g.city, "address", g.address, "room", g.room, "time", g.time, "images", imgs));
            }
            return ok(out);
        });
        s.on("jiuing/sign_info", c -> {
            List<State.Sign> act = new ArrayList<>();
            for (State.Sign g : c.st.signs.values()) if (active(c.st, g)) act.add(0, g);
            List<Object> faces = new ArrayList<>();
            for (State.Sign g : act) {
                State.User u = c.st.user(g.uid);
                if (u != null && faces.size() < 6) faces.add(map("_id", u.id, "avater", u.avater, "money", 0));
            }
            return ok(map("signCount", act.size(), "uinfos", faces));
        });
        s.on("jiuing/appoint_cnt", c -> ok(map("cnt", booked(c.st).size())));
        s.on("jiuing/is_appoint", c -> ok(map("isAppoint", booked(c.st).contains(c.me.id) ? 1 : 0)));
        s.on("jiuing/appoint", c -> {
            if (booked(c.st).contains(c.me.id)) throw new Fail(-13, "已经预约过了");
            c.st.appoints.put(c.me.id, nextSession(c.st));
            return ok("预约成功", map("signCount", booked(c.st).size()));
        });
        s.on("jiuing/appoint_list", c -> {
            List<Object> out = new ArrayList<>();
            for (int id : booked(c.st)) {
                State.User u = c.st.user(id);
                if (u == null || c.st.blocked(c.me.id, id)) continue;
                Map<String, Object> m = People.uinfo(u);
                List<Object> imgs = new ArrayList<>();
                for (State.Post p : c.st.posts.values()) {
                    if (p.uid == u.id && p.status == 1) for (Map<String, Object> i : p.images) if (imgs.size() < 3) imgs.add(i);
                }
                m.put("images", imgs);
                out.add(m);
            }
            return ok(out);
        });

        s.on("party/new_party", Parties::create);
        s.on("party/lists", c -> {
            double lon = c.doubleParam("longit", c.me.lon), lat = c.doubleParam("latit", c.me.lat);
            double myLon = c.doubleParam("my_longit", lon), myLat = c.doubleParam("my_latit", lat);
            List<State.Party> found = new ArrayList<>();
            for (State.Party p : c.st.parties.values()) {
                review(c.st, p);
                if ((p.status == 1 || p.status == 2) && !c.st.blocked(c.me.id, p.uid)) found.add(p);
            }
            found.sort((a, b) -> Integer.compare(People.dist(lat, lon, a.lat, a.lon), People.dist(lat, lon, b.lat, b.lon)));
            List<Object> out = new ArrayList<>();
            for (State.Party p : found) {
                Map<String, Object> m = item(c.st, p, myLon, myLat);
                m.put("uinfos", map(String.valueOf(p.uid), People.uinfo(c.st.user(p.uid))));
                State.Ivt mine = ivtOf(p, c.me.id);
                if (mine != null) m.put("ivt", list(ivt(mine)));
                out.add(m);
            }
            return ok(out);
        });
        s.on("party/get_one", c -> {
            State.Party p = party(c);
            Map<String, Object> uinfos = new LinkedHashMap<>();
            uinfos.put(String.valueOf(p.uid), People.uinfo(c.st.user(p.uid)));
            List<Object> ivts = new ArrayList<>();
            for (State.Ivt v : p.ivt) {
                State.User u = c.st.user(v.uid);
                if (u == null) continue;
                ivts.add(ivt(v));
                uinfos.put(String.valueOf(u.id), People.uinfo(u));
            }
            return ok(map("data", item(c.st, p, c.doubleParam("longit", c.me.lon), c.doubleParam("latit", c.me.lat)), "ivt", ivts, "uinfos", uinfos));
        });
        s.on("party/sign_party", c -> {
            State.Party p = party(c);
            if (p.uid == c.me.id) throw new Fail(-14, "不能报名自己的酒局");
            if (p.status != 1 && p.status != 2) throw new Fail(-15, "酒局不在报名中");
            if (confirmed(p) >= p.num) throw new Fail(-16, "酒局人数已满");
            State.Ivt v = ivtOf(p, c.me.id);
            if (v != null && v.status != 5 && v.status != 8) throw new Fail(-17, v.status == 4 ? "你已被卡主移出" : "你已经报名过了");
            if (v == null) {
                v = new State.Ivt();
                v.id = c.st.nextId();
                v.pid = p.id;
                v.uid = c.me.id;
                p.ivt.add(v);
            }
            v.status = 0;
            v.time = State.now();
            People.tip(c.st, p.uid, 1, p.id, p.into, nick(c.me) + "报名了你的酒局");
            return ok("报名成功", map("_id", v.id));
        });
        s.on("party/ivt_sign", c -> {
            Object[] pv = hostIvt(c);
            State.Party p = (State.Party) pv[0];
            State.Ivt v = (State.Ivt) pv[1];
            if (c.intParam("status", 1) != 1) {
                v.status = 5;
                return ok("已拒绝", null);
            }
            if (v.status != 0) throw new Fail(-18, "该用户不在待邀请状态");
            if (confirmed(p) >= p.num) throw new Fail(-16, "酒局人数已满");
            v.status = 1;
            State.Group g = c.st.groups.get(p.gid);
            if (g != null && !g.members.contains(v.uid)) g.members.add(v.uid);
            People.tip(c.st, v.uid, 1, p.id, p.into, "你已被邀请参加酒局");
            Chat.notice(c.srv, p, nick(c.st.user(v.uid)) + "加入了酒局", 7, v.uid);
            return ok("邀请成功", null);
        });
        s.on("party/kick_out", c -> {
            Object[] pv = hostIvt(c);
            State.Party p = (State.Party) pv[0];
            State.Ivt v = (State.Ivt) pv[1];
            if (v.status != 1) throw new Fail(-18, "只能移出已邀请的用户");
            v.status = 4;
            leaveGroup(c.st, p, v.uid);
            People.tip(c.st, v.uid, 1, p.id, p.into, "你已被卡主移出酒局");
            return ok("已移出", null);
        });
        s.on("party/start_party", c -> {
            State.Party p = hostParty(c);
            if (p.status != 1) throw new Fail(-15, "酒局当前不能开始");
            p.status = 2;
            return ok("酒局已开始", null);
        });
        s.on("party/off_party", c -> {
            State.Party p = hostParty(c);
            if (p.status > 2) throw new Fail(-15, "酒局已结束");
            p.status = 4;
            long paid = (long) p.diamond * p.num;
            c.me.diamond += paid;
            if (paid > 0) c.st.ledger(c.st.wlog, c.me.id, 0, paid, "酒局奖励退还", "text-酒局取消，奖励退还");
            for (State.Ivt v : p.ivt) {
                if (v.status <= 2) {
                    v.status = 8;
                    People.tip(c.st, v.uid, 1, p.id, p.into, "酒局已被卡主取消");
                }
            }
            return ok("酒局已取消", null);
        });
        s.on("party/done_party", c -> {
            State.Party p = hostParty(c);
            if (p.status != 2) throw new Fail(-15, "酒局还未开始");
            long lmt = (long) (Double.parseDouble(c.st.cfg.partyDoneLmt) * 3600);
            if (State.now() < p.startTime + lmt) throw new Fail(-179, "酒局开始" + c.st.cfg.partyDoneLmt + "小时后才能完成");
            p.status = 3;
            List<State.Ivt> came = new ArrayList<>();
            for (State.Ivt v : p.ivt) {
                if (v.status == 2) came.add(v);
                if (v.status <= 2) v.status = v.status == 2 ? 3 : 8;
            }
            long share = p.diamond;
            for (State.Ivt v : came) {
                State.User u = c.st.user(v.uid);
                if (u != null && share > 0) {
                    u.diamond += share;
                    c.st.ledger(c.st.wlog, u.id, 0, share, "酒局奖励", "text-酒局奖励");
                }
            }
            c.me.diamond += share * (p.num - came.size());
            return ok("酒局已完成", null);
        });
        s.on("party/sign_in", c -> {
            State.Party p = party(c);
            State.Ivt v = ivtOf(p, c.me.id);
            if (v == null || v.status != 1) throw new Fail(-18, v != null && v.status == 2 ? "已经签到过了" : "你不在本酒局中");
            if (p.status != 2) throw new Fail(-15, "酒局还未开始");
            int d = People.dist(c.doubleParam("latit", 0), c.doubleParam("longit", 0), p.lat, p.lon);
            if (d > 1000) throw new Fail(-19, "距离酒局地点太远，无法签到");
            v.status = 2;
            return ok("签到成功", null);
        });
        s.on("party/user_out", c -> {
            State.Party p = party(c);
            State.Ivt v = ivtOf(p, c.me.id);
            if (v == null || v.status > 1) throw new Fail(-18, "当前不能退出");
            v.status = 6;
            leaveGroup(c.st, p, c.me.id);
            People.tip(c.st, p.uid, 1, p.id, p.into, nick(c.me) + "退出了你的酒局");
            return ok("已退出", null);
        });
        s.on("party/apply_out", c -> {
            State.Party p = party(c);
            State.Ivt v = ivtOf(p, c.me.id);
            if (v == null || v.status != 1 && v.status != 2) throw new Fail(-18, "当前不能申请退出");
            if (pendingOut(c.st, p.id, c.me.id) != null) throw new Fail(-20, "已提交过退出申请");
            State.OutReq o = new State.OutReq();
            o.id = c.st.nextId();
            o.pid = p.id;
            o.uid = c.me.id;
            o.reason = c.text("reason");
            o.time = State.now();
            c.st.outs.add(o);
            Chat.notice(c.srv, p, nick(c.me) + "申请退出酒局", 8, c.me.id);
            return ok("已提交退出申请", null);
        });
        s.on("party/apply_out_cancel", c -> {
            State.OutReq o = pendingOut(c.st, party(c).id, c.me.id);
            if (o == null) throw new Fail(-20, "没有待处理的退出申请");
            o.status = 3;
            return ok("已撤回退出申请", null);
        });
        s.on("party/out_status", c -> {
            State.OutReq last = null;
            int pid = party(c).id;
            for (State.OutReq o : c.st.outs) if (o.pid == pid && o.uid == c.me.id) last = o;
            return ok(last == null ? null : map("_id", last.id, "status", last.status));
        });
        s.on("party/get_out", c -> {
            // From the group chat (gid): the requests of that group's party.
            State.Party p = c.has("gid") ? null : party(c);
            if (p == null) {
                State.Group g = c.st.groups.get(c.intParam("gid", 0));
                p = g == null ? null : c.st.parties.get(g.pid);
            }
            if (p == null) throw new Fail(-2, "酒局不存在");
            if (p.uid != c.me.id) throw new Fail(-9, "只有卡主可以查看");
            List<Object> rows = new ArrayList<>();
            Map<String, Object> uinfos = new LinkedHashMap<>();
            for (int i = c.st.outs.size() - 1; i >= 0; i--) {
                State.OutReq o = c.st.outs.get(i);
                State.User u = c.st.user(o.uid);
                if (o.pid != p.id || o.status == 3 || u == null) continue;
                rows.add(map("_id", o.id, "pid", o.pid, "uid", o.uid, "status", o.status, "reason", o.reason, "time", o.time));
                uinfos.put(String.valueOf(u.id), People.uinfo(u));
            }
            return ok(map("count", rows.size(), "data", rows, "uinfos", uinfos));
        });
        s.on("party/deal_out", c -> {
            State.OutReq o = null;
            for (State.OutReq x : c.st.outs) if (x.id == c.intParam("id", 0)) o = x;
            State.Party p = o == null ? null : c.st.parties.get(o.pid);
            if (p == null) throw new Fail(-2, "申请不存在");
            if (p.uid != c.me.id) throw new Fail(-9, "只有卡主可以处理");
            if (o.status != 0) throw new Fail(-20, "申请已处理");
            int st = c.intParam("status", 0);
            if (st != 1 && st != 2) throw new Fail(-1, "参数错误 status");
            o.status = st;
            if (st == 1) {
                State.Ivt v = ivtOf(p, o.uid);
                if (v != null) v.status = 7;
                leaveGroup(c.st, p, o.uid);
            }
            People.tip(c.st, o.uid, 1, p.id, p.into, st == 1 ? "卡主同意了你的退出申请" : "卡主拒绝了你的退出申请");
            return ok(st == 1 ? "已同意" : "已拒绝", null);
        });
        s.on("party/my_party", c -> mine(c, true));
        s.on("party/my_join", c -> mine(c, false));
        s.on("party/quit_group", c -> {
            State.Group g = c.st.groups.get(c.intParam("gid", 0));
            if (g == null || !g.members.contains(c.me.id)) throw new Fail(-2, "你不在该群中");
            if (g.owner == c.me.id) throw new Fail(-9, "卡主不能退出酒局群");
            g.members.remove(Integer.valueOf(c.me.id));
            g.quiet.remove(c.me.id);
            return ok("已退出群聊", null);
        });
    }

    private static Object create(Call c) {
        State.User u = c.me;
        long start = c.longParam("startTime", 0);
        int num = c.intParam("num", 0), diamond = c.intParam("diamond", 0), type = c.intParam("type", 0);
        if (start <= State.now()) throw new Fail(-1, "开始时间须晚于现在");
        if (num < 1) throw new Fail(-1, "请设置人数");
        if (type != 0 && type != 1) throw new Fail(-1, "参数错误 type");
        if (diamond < 0 || diamond > 0 && diamond < Integer.parseInt(c.st.cfg.partyMinReward)) {
            throw new Fail(-1, "奖励不能少于" + c.st.cfg.partyMinReward);
        }
        if (!c.st.isVip(u)) {
            int week = 0;
            for (State.Party p : c.st.parties.values()) if (p.uid == u.id && p.time > State.now() - 7 * 86400L) week++;
            if (week >= c.st.cfg.partyWeekLimit) throw new Fail(-58, "本周发布酒局次数已用完，开通会员可发布更多");
        }
        // diamond is the reward per person: the host pays it for every seat.
        long total = (long) diamond * num;
        if (total > u.diamond) throw new Fail(-31, "酒币不足");
        u.diamond -= total;
        State.Party p = new State.Party();
        p.id = c.st.nextId();
        p.uid = u.id;
        p.front = c.need("front");
        if (!c.st.files.containsKey(p.front)) throw new Fail(-62, "封面未上传");
        p.type = type;
        p.diamond = diamond;
        p.num = num;
        p.startTime = start;
        p.province = c.text("province");
        p.city = c.text("city");
        p.address = c.need("address");
        p.room = c.text("room");
        p.lon = c.doubleParam("longit", 0);
        p.lat = c.doubleParam("latit", 0);
        p.into = c.text("into");
        p.time = State.now();
        p.reviewAt = p.time + c.st.cfg.partyReviewSecs;
        State.Group g = new State.Group();
        g.id = c.st.nextId();
        g.pid = p.id;
        g.owner = u.id;
        g.gname = (p.into.isEmpty() ? nick(u) + "的酒局" : p.into.length() > 12 ? p.into.substring(0, 12) : p.into);
        g.glogo = p.front;
        g.members.add(u.id);
        c.st.groups.put(g.id, g);
        p.gid = g.id;
        c.st.parties.put(p.id, p);
        if (diamond > 0) c.st.ledger(c.st.wlog, u.id, 1, total, "酒局奖励", "text-酒局奖励预付");
        People.tip(c.st, u.id, 1, p.id, p.into, "酒局发布成功，等待审核");
        review(c.st, p);
        return ok("发布成功", map("_id", p.id, "gid", g.id));
    }

    /** Opens a reviewed party for sign-up once its review time has come. */
    static void review(State st, State.Party p) {
        if (p.status == 0 && State.now() >= p.reviewAt) {
            p.status = 1;
            People.tip(st, p.uid, 1, p.id, p.into, "你的酒局已通过审核");
        }
    }

    private static State.Party party(Call c) {
        State.Party p = c.st.parties.get(c.intParam("pid", 0));
        if (p == null) throw new Fail(-2, "酒局不存在");
        review(c.st, p);
        return p;
    }

    private static State.Party hostParty(Call c) {
        State.Party p = party(c);
        if (p.uid != c.me.id) throw new Fail(-9, "只有卡主可以操作");
        return p;
    }

    /** The party and invitation named by ivt_id, for its host. */
    private static Object[] hostIvt(Call c) {
        int id = c.intParam("ivt_id", 0);
        for (State.Party p : c.st.parties.values()) {
            for (State.Ivt v : p.ivt) {
                if (v.id == id) {
                    if (p.uid != c.me.id) throw new Fail(-9, "只有卡主可以操作");
                    if (p.status > 2) throw new Fail(-15, "酒局已结束");
                    return new Object[]{p, v};
                }
            }
        }
        throw new Fail(-2, "报名记录不存在");
    }

    static State.Ivt ivtOf(State.Party p, int uid) {
        for (State.Ivt v : p.ivt) if (v.uid == uid) return v;
        return null;
    }

    private static State.OutReq pendingOut(State st, int pid, int uid) {
        for (State.OutReq o : st.outs) if (o.pid == pid && o.uid == uid && o.status == 0) return o;
        return null;
    }

    private static int confirmed(State.Party p) {
        int n = 0;
        for (State.Ivt v : p.ivt) if (v.status >= 1 && v.status <= 3) n++;
        return n;
    }

    private static void leaveGroup(State st, State.Party p, int uid) {
        State.Group g = st.groups.get(p.gid);
        if (g != null) g.members.remove(Integer.valueOf(uid));
    }

    private static Map<String, Object> ivt(State.Ivt v) {
        return map("_id", v.id, "pid", v.pid, "uid", v.uid, "status", v.status, "time", v.time);
    }

    static Map<String, Object> item(State st, State.Party p, double lon, double lat) {
        int applied = 0;
        for (State.Ivt v : p.ivt) if (v.status <= 3) applied++;
        return map("_id", p.id, "uid", p.uid, "front", p.front, "into", p.into, "type", String.valueOf(p.type),
                "diamond", String.valueOf(p.diamond), "num", p.num, "confirmNum", confirmed(p), "appyNum", applied,
                "status", p.status, "startTime", p.startTime, "province", p.province, "city", p.city,
                "address", p.address, "room", p.room, "gid", p.gid, "time", p.time,
                "distance", People.dist(lat, lon, p.lat, p.lon),
                "location", map("type", "Point", "coordinates", list(p.lon, p.lat)));
    }

    private static Object mine(Call c, boolean hosted) {
        List<Object> out = new ArrayList<>();
        List<State.Party> all = new ArrayList<>(c.st.parties.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            State.Party p = all.get(i);
            review(c.st, p);
            State.Ivt v = ivtOf(p, c.me.id);
            if (hosted ? p.uid != c.me.id : v == null) continue;
            Map<String, Object> m = item(c.st, p, c.me.lon, c.me.lat);
            if (v != null) m.put("ivtStatus", v.status);
            out.add(m);
        }
        return ok(People.page(c, out));
    }

    static String nick(State.User u) {
        return u == null || u.unick == null ? "" : u.unick;
    }

    static List<Object> list(Object... o) {
        List<Object> l = new ArrayList<>();
        for (Object x : o) l.add(x);
        return l;
    }

    /** Whether the drinking-now session is open now (cfg.jiuingTime, "HH:mm:ss-HH:mm:ss", daily). */
    static boolean open(State st) {
        long[] w = window(st);
        long t = secOfDay(Calendar.getInstance());
        return w[0] <= w[1] ? t >= w[0] && t <= w[1] : t >= w[0] || t <= w[1];
    }

    private static long[] window(State st) {
        String t = st.cfg.jiuingTime;
        int cut = t.lastIndexOf('-');
        return new long[]{hms(t.substring(0, cut)), hms(t.substring(cut + 1))};
    }

    private static long hms(String s) {
        String[] p = s.trim().split(":");
        return Integer.parseInt(p[0]) * 3600L + (p.length > 1 ? Integer.parseInt(p[1]) * 60L : 0)
                + (p.length > 2 ? Integer.parseInt(p[2]) : 0);
    }

    private static long secOfDay(Calendar c) {
        return c.get(Calendar.HOUR_OF_DAY) * 3600L + c.get(Calendar.MINUTE) * 60L + c.get(Calendar.SECOND);
    }

    /** Start (seconds) of the session that is open now or opened last. */
    private static long sessionStart(State st) {
        Calendar c = Calendar.getInstance();
        long start = window(st)[0];
        long today = c.getTimeInMillis() / 1000 - secOfDay(c);
        return secOfDay(c) >= start ? today + start : today + start - 86400;
    }

    /** A check-in counts while it is the present session's and the user has not left. */
    static boolean active(State st, State.Sign g) {
        return g.status == 0 && open(st) && g.time >= sessionStart(st);
    }

    /** Start of the next session (the one a booking is for). */
    private static long nextSession(State st) {
        return sessionStart(st) + 86400;
    }

    private static List<Integer> booked(State st) {
        List<Integer> out = new ArrayList<>();
        long next = nextSession(st);
        for (Map.Entry<Integer, Long> e : st.appoints.entrySet()) if (e.getValue() == next) out.add(e.getKey());
        return out;
    }
}
