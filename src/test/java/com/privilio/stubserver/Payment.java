package com.privilio.stubserver;

/** What WeChat Pay would do for an order of the server stand-in; only tests mark an order paid. */
public final class Payment {

    private Payment() {
    }

    /** Marks an order paid and delivers its goods. */
    public static boolean markPaid(State st, String payId) {
        synchronized (st) {
            State.Order o = st.orders.get(payId);
            if (o == null || o.status == 2) return false;
            o.status = 2;
            State.User u = st.users.get(o.uid);
            State.Goods g = null;
            for (State.Goods x : st.goods) if (x.id == o.goodId) g = x;
            if (u == null || g == null) return true;
            if (g.type == 0) {
                u.diamond += g.diamond;
                st.ledger(st.wlog, u.id, 0, g.diamond, "充值", "text-充值订单" + payId);
            } else {
                u.vipTime = Math.max(u.vipTime, State.now()) + g.dayCnt * 86400L;
                u.vip = 1;
            }
            return true;
        }
    }
}
