// Stand-in for the app's own server: goods (coins, membership), orders (created unpaid; only a
// test marks one paid), the coin and earnings ledgers, withdrawals:
// shop/*, pay/*, money/*, mlog/*, extract/*.
package com.privilio.stubserver;

import com.privilio.stubserver.StubServer.Call;
import com.privilio.stubserver.StubServer.Fail;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static com.privilio.stubserver.State.map;
import static com.privilio.stubserver.StubServer.ok;

final class Shop {

    private Shop() {
    }

    static void register(StubServer s) {
        s.on("shop/get_recharge_cfg", c -> {
            int type = c.intParam("type", 0);
            List<Object> out = new ArrayList<>();
            for (State.Goods g : c.st.goods) {
                if (g.type == type && (!c.has("plat") || g.plat == c.intParam("plat", 2))) {
                    out.add(map("_id", g.id, "type", g.type, "money", g.money, "diamond", g.diamond, "dayCnt", g.dayCnt,
                            "dayMoney", g.dayMoney, "title", g.title, "remark", g.remark, "icon", g.icon,
                            "order", g.order, "plat", g.plat, "wmode", 1));
                }
            }
            return ok(out);
        });
        s.on("shop/get_notes", c -> {
            if (c.intParam("type", 1) == 2) return ok(c.st.notes);
            State.Config f = c.st.cfg;
            List<Object> out = new ArrayList<>();
            out.add(map("remark", "收益满" + f.extract + "元可提现"));
            out.add(map("remark", "礼物收益按结算比例" + f.ratioCoins + "%计入"));
            out.add(map("remark", "提现申请提交后1-3个工作日内到账"));
            return ok(out);
        });
        s.on("pay/create_order", c -> {
            State.Goods g = null;
            for (State.Goods x : c.st.goods) if (x.id == c.intParam("good_id", 0)) g = x;
            if (g == null) throw new Fail(-2, "商品不存在");
            if (c.intParam("mode", 1) != 1) throw new Fail(-1, "不支持的支付方式");
            State.Order o = new State.Order();
            o.payId = String.valueOf(c.st.nextId());
            o.uid = c.me.id;
            o.goodId = g.id;
            o.time = State.now();
            c.st.orders.put(o.payId, o);
            Map<String, String> req = new TreeMap<>();
            req.put("appid", c.st.cfg.wxAppId);
            req.put("partnerid", c.st.cfg.wxPartnerId);
            req.put("prepayid", "wx" + Long.toHexString(c.st.random.nextLong() & Long.MAX_VALUE) + o.payId);
            req.put("package", "Sign=WXPay");
            req.put("noncestr", Long.toHexString(c.st.random.nextLong() & Long.MAX_VALUE));
            req.put("timestamp", String.valueOf(o.time));
            return ok("下单成功", map("appId", req.get("appid"), "partnerid", req.get("partnerid"),
                    "package", "prepay_id=" + req.get("prepayid"), "prepayid", req.get("prepayid"),
                    "nonceStr", req.get("noncestr"), "timeStamp", req.get("timestamp"), "signType", "MD5",
                    "sign", md5(req.toString()), "payId", o.payId, "money", g.money));
        });
        s.on("pay/check_order", c -> {
            State.Order o = c.st.orders.get(c.need("order_id"));
            if (o == null || o.uid != c.me.id) throw new Fail(-2, "订单不存在");
            return ok(o.status == 2 ? "支付成功" : "未支付", map("_id", People.parse(o.payId), "status", o.status));
        });
        s.on("money/get_wlog", c -> ledger(c, c.st.wlog));
        s.on("mlog/get_mlog", c -> ledger(c, c.st.mlog));
        s.on("mlog/get_remark", c -> {
            String remark = c.need("remark");
            if (!remark.startsWith("glog-")) return ok(map());
            State.GiftLog l;
            try {
                l = c.st.giftLogs.get(Long.parseLong(remark.substring(5)));
            } catch (NumberFormatException e) {
                l = null;
            }
            if (l == null || l.from != c.me.id && l.to != c.me.id) throw new Fail(-2, "记录不存在");
            State.User other = c.st.user(l.from == c.me.id ? l.to : l.from);
            State.Gift g = c.st.gifts.get(l.gift);
            return ok(map("finfo", other == null ? null : People.uinfo(other),
                    "ginfo", map("_id", g.id, "gname", g.gname, "image", g.image, "num", l.num, "coupon", g.coupon)));
        });
        s.on("extract/add", c -> {
            long min = (long) (Double.parseDouble(c.st.cfg.extract) * 100);
            if (c.me.money < min || c.me.money == 0) throw new Fail(-22, "收益满" + c.st.cfg.extract + "元才能提现");
            State.Extract e = new State.Extract();
            e.id = c.st.nextId();
            e.uid = c.me.id;
            e.money = String.format(Locale.US, "%.2f", c.me.money / 100.0);
            e.time = State.now();
            c.st.extracts.add(e);
            c.st.ledger(c.st.mlog, c.me.id, 1, c.me.money / 100.0, "提现", "text-提现申请");
            c.me.money = 0;
            People.tip(c.st, c.me.id, 2, 0, "", "你的提现申请（" + e.money + "元）已提交，正在处理");
            return ok("提现申请已提交", map("_id", e.id, "money", e.money));
        });
        s.on("extract/get", c -> {
            List<Object> out = new ArrayList<>();
            for (int i = c.st.extracts.size() - 1; i >= 0; i--) {
                State.Extract e = c.st.extracts.get(i);
                if (e.uid == c.me.id) out.add(map("_id", e.id, "money", e.money, "status", e.status, "time", e.time));
            }
            return ok(People.page(c, out));
        });
    }

    private static Object ledger(Call c, List<State.Ledger> book) {
        List<Object> out = new ArrayList<>();
        for (int i = book.size() - 1; i >= 0; i--) {
            State.Ledger l = book.get(i);
            if (l.uid != c.me.id) continue;
            out.add(map("_id", l.id, "uid", l.uid, "minus", l.minus,
                    "num", l.amount == Math.rint(l.amount) ? (Object) (long) l.amount : l.amount, "wlang", l.wlang,
                    "remark", l.remark, "time", l.time, "status", 1, "ratio", c.st.cfg.ratioCoins,
                    "ratioCoins", c.st.cfg.ratioCoins, "ymd", String.format(Locale.CHINA, "%tF", new Date(l.time * 1000))));
        }
        return ok(People.page(c, out));
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
