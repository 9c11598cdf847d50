// Stand-in for the app's own server: chat messages (stored, then pushed over the websocket to the
// recipient or the group), party groups, and gifts (paid per tap, attached to a gift message,
// opened by the recipient for earnings): chat/*, group/*, gift/*.
package com.privilio.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privilio.stubserver.StubServer.Call;
import com.privilio.stubserver.StubServer.Fail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.privilio.stubserver.State.map;
import static com.privilio.stubserver.StubServer.ok;

final class Chat {

    private Chat() {
    }

    static void register(StubServer s) {
        s.on("chat/send_msg", Chat::send);
        s.on("group/get", c -> {
            List<Object> out = new ArrayList<>();
            for (String id : c.need("gids").split("[,\\-]")) {
                State.Group g = c.st.groups.get(People.parse(id));
                if (g != null) out.add(group(g));
            }
            return ok(map("count", out.size(), "data", out));
        });
        s.on("group/get_member", c -> {
            State.Group g = member(c);
            List<Object> out = new ArrayList<>();
            for (int id : g.members) {
                State.User u = c.st.user(id);
                if (u != null) out.add(map("uid", id, "gid", g.id, "quiet", g.quiet.contains(id) ? 1 : 0, "uinfo", People.uinfo(u)));
            }
            return ok(out);
        });
        s.on("group/get_my_group", c -> {
            List<Object> out = new ArrayList<>();
            List<State.Group> all = new ArrayList<>(c.st.groups.values());
            for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).members.contains(c.me.id)) out.add(group(all.get(i)));
            return ok(People.page(c, out));
        });
        s.on("group/set_my_info", c -> {
            State.Group g = member(c);
            if (c.intParam("quiet", 0) == 1) g.quiet.add(c.me.id); else g.quiet.remove(c.me.id);
            return ok(null);
        });
        s.on("gift/get_gift_cfg", c -> {
            int only = c.intParam("gid", 0), gtype = c.intParam("gtype", 0);
            List<Object> out = new ArrayList<>();
            for (State.Gift g : c.st.gifts.values()) {
                if ((only == 0 || g.id == only) && (gtype == 0 || g.gtype == gtype)) out.add(gift(g));
            }
            return ok(map("count", out.size(), "data", out));
        });
        s.on("gift/send_gift", c -> {
            State.User to = c.other("to");
            if (to.id == c.me.id) throw new Fail(-2, "不能送给自己");
            int gid = c.intParam("gid", 0);
            if (gid != 0) member(c);
            else if (c.st.blocked(c.me.id, to.id)) throw new Fail(-60, "对方已将你拉黑");
            return ok("赠送成功", pay(c, to.id, gid));
        });
        s.on("gift/send_group_gift", c -> {
            State.Group g = member(c);
            return ok("赠送成功", pay(c, 0, g.id));
        });
        s.on("gift/open_gift", c -> {
            State.GiftLog l = c.st.giftLogs.get(c.longParam("_id", 0));
            if (l == null || l.msgId == 0) throw new Fail(-2, "礼物不存在");
            State.Group g = c.st.groups.get(l.gid);
            boolean mine = l.to == c.me.id || l.to == 0 && g != null && g.members.contains(c.me.id) && l.from != c.me.id;
            if (!mine) throw new Fail(-9, "这不是送给你的礼物");
            if (l.status != 0) throw new Fail(-21, "礼物已被领取");
            State.Gift gift = c.st.gifts.get(l.gift);
            l.status = 2;
            l.to = c.me.id;
            long coins = (long) gift.coins * l.num;
            c.me.coins += coins;
            long cents = Math.round(coins * 10 * Double.parseDouble(c.st.cfg.ratioCoins) / 100.0);
            c.me.money += cents;
            c.st.ledger(c.st.mlog, c.me.id, 0, cents / 100.0, "礼物收益", "glog-" + l.id);
            c.srv.push(l.from, giftFrame(c.st, l, c.me, gift.gname + "-" + l.num + "-" + l.id));
            return ok("领取成功", map("_id", l.id, "coins", coins));
        });
    }

    /** Takes the price of one tap and adds it to the open gift record for this recipient. */
    private static Object pay(Call c, int to, int gid) {
        State.Gift gift = c.st.gifts.get(c.intParam("gift_id", 0));
        if (gift == null) throw new Fail(-2, "礼物不存在");
        int num = Math.max(1, c.intParam("num", 1));
        long price = (long) gift.diamond * num;
        if (c.me.diamond < price) throw new Fail(-31, "酒币不足，请充值");
        c.me.diamond -= price;
        State.GiftLog l = null;
        for (State.GiftLog x : c.st.giftLogs.values()) {
            if (x.msgId == 0 && x.from == c.me.id && x.to == to && x.gid == gid && x.gift == gift.id) l = x;
        }
        if (l == null) {
            l = new State.GiftLog();
            l.id = c.st.nextMsgId();
            l.gift = gift.id;
            l.from = c.me.id;
            l.to = to;
            l.gid = gid;
            c.st.giftLogs.put(l.id, l);
        }
        l.num += num;
        c.st.ledger(c.st.wlog, c.me.id, 1, price, "赠送礼物", "glog-" + l.id);
        for (int uid : to != 0 ? Collections.singletonList(to) : c.st.groups.get(gid).members) {
            if (uid != c.me.id) c.srv.push(uid, giftFrame(c.st, l, c.me, ""));
        }
        return map("_id", l.id, "diamond", c.me.diamond);
    }

    private static Object send(Call c) {
        int type = c.intParam("type", 0), gid = c.intParam("gid", 0);
        String content = c.text("content");
        State.User to = null;
        State.Group g = null;
        boolean greeting = false;
        if (gid != 0) {
            g = c.st.groups.get(gid);
            if (g == null || !g.members.contains(c.me.id)) throw new Fail(-61, "你不在该群中");
        } else {
            to = c.other("fid");
            if (to.id == c.me.id) throw new Fail(-2, "不能给自己发消息");
            if (c.st.blocked(c.me.id, to.id)) throw new Fail(-60, "对方已将你拉黑或你已拉黑对方");
            greeting = isGreeting(c.st, c.me, to);
            if (greeting && !c.st.isVip(c.me) && !c.st.service.contains(to.id)
                    && greetingsToday(c.st, c.me) >= c.st.cfg.greetDayLimit) {
                throw new Fail(-57, "今日的搭讪次数已经用完了");
            }
        }
        if (type >= 1 && type <= 3 && !c.st.files.containsKey(content)) throw new Fail(-62, "文件未上传");
        if (type == 0 && content.isEmpty()) throw new Fail(-1, "消息不能为空");
        JsonObject ext = ext(c.text("ext"));
        // The opening message of a greeting is marked, as the chat screen shows it with a hint.
        if (greeting) ext.addProperty("firstMsg", 1);
        State.Msg m = new State.Msg();
        m.id = c.st.nextMsgId();
        m.from = c.me.id;
        m.to = to == null ? 0 : to.id;
        m.gid = gid;
        m.type = type;
        m.time = State.now();
        State.GiftLog gl = null;
        if (type == 4) {
            int giftId = ext.has("giftId") ? People.parse(ext.get("giftId").getAsString()) : 0;
            int toUid = to != null ? to.id : ext.has("groupUserId") ? People.parse(ext.get("groupUserId").getAsString()) : 0;
            for (State.GiftLog x : c.st.giftLogs.values()) {
                if (x.msgId == 0 && x.from == c.me.id && x.gift == giftId && x.gid == gid && x.to == toUid) gl = x;
            }
            if (gl == null) throw new Fail(-63, "礼物还未赠送");
            gl.msgId = m.id;
            content = gl.gift + "-" + gl.num + "-" + gl.id;
        }
        m.content = content;
        c.st.msgs.add(m);
        Map<String, Object> data = map("act", 0, "_id", m.id, "fid", c.me.id, "gid", gid == 0 ? "" : String.valueOf(gid),
                "type", type, "content", content, "status", 0, "time", m.time, "ext", ext, "uinfo", People.uinfo(c.me));
        if (gl != null) data.put("glogId", gl.id);
        Map<String, Object> frame = map("cmd", "0x301", "data", data);
        if (to != null) c.srv.push(to.id, frame);
        else for (int uid : g.members) if (uid != c.me.id) c.srv.push(uid, frame);
        return ok("发送成功", map("_id", m.id, "content", content, "time", m.time));
    }

    /** A party notice (type 7, ext.ptype 7 news / 8 someone asks to leave) to the party's group. */
    static void notice(StubServer srv, State.Party p, String text, int ptype, int about) {
        State st = srv.state;
        State.Group g = st.groups.get(p.gid);
        if (g == null) return;
        State.Msg m = new State.Msg();
        m.id = st.nextMsgId();
        m.from = p.uid;
        m.gid = g.id;
        m.type = 7;
        m.content = text;
        m.time = State.now();
        st.msgs.add(m);
        Map<String, Object> frame = map("cmd", "0x301", "data", map("act", 0, "_id", m.id, "fid", p.uid,
                "gid", String.valueOf(g.id), "type", 7, "content", text, "status", 0, "time", m.time,
                "ext", map("ptype", ptype, "uid", about, "pid", p.id), "uinfo", People.uinfo(st.user(p.uid))));
        for (int uid : g.members) srv.push(uid, frame);
    }

    /** A message to someone who never wrote back, opening a conversation I have not opened before. */
    private static boolean isGreeting(State st, State.User me, State.User to) {
        for (State.Msg m : st.msgs) {
            if (m.gid == 0 && (m.from == to.id && m.to == me.id || m.from == me.id && m.to == to.id)) return false;
        }
        return true;
    }

    private static int greetingsToday(State st, State.User me) {
        long dayStart = State.now() - State.now() % 86400;
        List<Integer> opened = new ArrayList<>();
        for (State.Msg m : st.msgs) {
            if (m.gid != 0 || m.from != me.id || opened.contains(m.to)) continue;
            boolean answeredBefore = false;
            for (State.Msg r : st.msgs) if (r.gid == 0 && r.from == m.to && r.to == me.id && r.id < m.id) answeredBefore = true;
            boolean first = true;
            for (State.Msg e : st.msgs) if (e.gid == 0 && e.from == me.id && e.to == m.to && e.id < m.id) first = false;
            if (first && !answeredBefore && m.time >= dayStart) opened.add(m.to);
        }
        return opened.size();
    }

    private static JsonObject ext(String s) {
        try {
            JsonElement e = JsonParser.parseString(s.isEmpty() ? "{}" : s);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static State.Group member(Call c) {
        State.Group g = c.st.groups.get(c.intParam("gid", 0));
        if (g == null || !g.members.contains(c.me.id)) throw new Fail(-61, "你不在该群中");
        return g;
    }

    private static Map<String, Object> group(State.Group g) {
        List<Object> members = new ArrayList<>();
        for (int id : g.members) members.add(map("uid", id, "quiet", g.quiet.contains(id) ? 1 : 0));
        return map("_id", g.id, "gname", g.gname, "glogo", g.glogo, "pid", g.pid, "uid", g.owner,
                "num", g.members.size(), "member", members);
    }

    private static Map<String, Object> gift(State.Gift g) {
        return map("_id", g.id, "gname", g.gname, "image", g.image, "diamond", g.diamond, "coins", g.coins,
                "coupon", g.coupon, "gtype", g.gtype);
    }

    private static Map<String, Object> giftFrame(State st, State.GiftLog l, State.User from, String content) {
        State.Gift g = st.gifts.get(l.gift);
        return map("cmd", "0x301", "data", map("act", 1, "_id", l.id, "fid", from.id,
                "gid", l.gid == 0 ? "" : String.valueOf(l.gid), "type", 4, "content", content, "status", l.status,
                "num", l.num, "ext", map(), "gift_info", map("_id", g.id, "gname", g.gname, "image", g.image),
                "uinfo", People.uinfo(from)));
    }
}
