/*
 * Buys VIP membership through the my tab's membership screen against the stub server. members()
 * opens the screen, choose() picks a plan, and buy() taps the price button with WeChat installed,
 * checks that the pay request went to WeChat and returns the server's order id. payCallback() then
 * plays WeChat's answer into WXPayEntryActivity, and the paying tests call Payment.markPaid before
 * an OK answer. Server state is read and changed while holding the lock of server.state().
 */
package com.privilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.activity.my.MemberEquitiesAct;
import com.privilio.jiujian.ui.activity.my.OpenSuccessAct;
import com.privilio.stubserver.Payment;
import com.privilio.stubserver.State;
import com.privilio.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Membership bought through WeChat Pay from the my tab; only the test marks an order paid. */
public class MembershipTest extends AppTestBase {

    @Test
    public void unpaidOrderLeavesUserWithoutVip() {
        State.User u = registered("13970000101");
        MemberEquitiesAct act = members(u);
        // Plan 1 costs ￥78. A cancelled payment leaves the order at status 1, starts no screen,
        // keeps the membership screen open and gives no VIP.
        choose(act.findViewById(R.id.recycleMember), 1);
        String payId = buy(act, act.findViewById(R.id.btnGoumai), "￥78立即购买", u);
        payCallback(payId, BaseResp.ErrCode.ERR_USER_CANCEL);
        answered();
        assertNull(shadowOf(act).getNextStartedActivity());
        assertFalse(act.isFinishing());
        synchronized (server.state()) {
            assertEquals(1, server.state().orders.get(payId).status);
            assertFalse(server.state().isVip(u));
        }
    }

    @Test
    public void paidOrderOpensVip() {
        State.User u = registered("13970000102");
        MemberEquitiesAct act = members(u);
        // Without a choice the button shows the ￥30 plan. Paid and answered OK, the success screen
        // replaces the membership screen with 30 days, ￥30 and an end date shaped like yyyy/MM/dd.
        String payId = buy(act, act.findViewById(R.id.btnGoumai), "￥30立即购买", u);
        Payment.markPaid(server.state(), payId);
        payCallback(payId, BaseResp.ErrCode.ERR_OK);
        OpenSuccessAct done = next(act, OpenSuccessAct.class);
        assertTrue(act.isFinishing());
        assertEquals("成功开通30天[VIP会员]", text(done, R.id.tvSuccessTip));
        assertEquals("￥30", text(done, R.id.tvMoney));
        waitFor(() -> text(done, R.id.tvDate).matches("\\d{4}/\\d\\d/\\d\\d"));
        synchronized (server.state()) {
            assertTrue(server.state().isVip(u));
        }
        done.findViewById(R.id.btnClose).performClick();
        assertTrue(done.isFinishing());
    }

    @Test
    public void withoutWeChatNothingIsPaid() {
        State.User u = registered("13970000103");
        MemberEquitiesAct act = members(u);
        TextView buy = act.findViewById(R.id.btnGoumai);
        waitFor(() -> buy.getText().toString().equals("￥30立即购买"));
        // Without wechatInstalled() the tap only shows the wazwx toast: no screen starts and the
        // user stays without VIP.
        buy.performClick();
        waitFor(() -> act.getString(R.string.wazwx).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(act).getNextStartedActivity());
        synchronized (server.state()) {
            assertFalse(server.state().isVip(u));
        }
    }

    /** A member renews through EquitiesDialog; the paid order extends the membership and says so. */
    @Test
    public void memberRenewsThroughDialog() {
        State.User u = registered("13970000104");
        long end;
        synchronized (server.state()) {
            u.vip = 1;
            // Ten days and one hour from now, which the screen must show as 10 days left; for a
            // member the plan list is hidden.
            u.vipTime = State.now() + 10 * 86400L + 3600;
            end = u.vipTime;
        }
        MemberEquitiesAct act = members(u);
        waitFor(() -> text(act, R.id.btnHyqy).equals("还有10天到期"));
        assertEquals(View.GONE, act.findViewById(R.id.recycleMember).getVisibility());
        // For a member the buy button opens the dialog tagged "equi"; its dialog can show after
        // the fragment is added, so both are awaited.
        act.findViewById(R.id.btnGoumai).performClick();
        waitFor(() -> act.getSupportFragmentManager().findFragmentByTag("equi") != null);
        DialogFragment dialog = (DialogFragment) act.getSupportFragmentManager().findFragmentByTag("equi");
        waitFor(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        choose(dialog.getDialog().findViewById(R.id.recycleMember), 1);
        // Plan 1 again at ￥78. Once paid, vipTime grows by 90 days from its old end, so 10 + 90 =
        // 100 days are shown as left.
        String payId = buy(act, dialog.getDialog().findViewById(R.id.btnGoumai), "￥78立即购买", u);
        Payment.markPaid(server.state(), payId);
        payCallback(payId, BaseResp.ErrCode.ERR_OK);
        waitFor(() -> "会员办理成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> text(act, R.id.btnHyqy).equals("还有100天到期"));
        synchronized (server.state()) {
            assertEquals(end + 90 * 86400L, u.vipTime);
        }
    }

    /** From the start: the my tab's membership entry. */
    private static MemberEquitiesAct members(State.User u) {
        // Waits until the my tab shows the membership entry, taps it and returns the membership
        // screen.
        MainActivity2 main = main(u.phone);
        main.findViewById(R.id.footer_my).performClick();
        waitFor(() -> main.findViewById(R.id.btnHyqy) != null && main.findViewById(R.id.btnHyqy).isShown());
        main.findViewById(R.id.btnHyqy).performClick();
        return next(main, MemberEquitiesAct.class);
    }

    /** Scrolls to plan {@code i} once the plans are there, and taps it. */
    private static void choose(RecyclerView plans, int i) {
        // Three plans must be loaded first; scrolling to i makes a view holder exist for it before
        // the tap.
        waitFor(() -> plans.getAdapter().getItemCount() == 3);
        plans.scrollToPosition(i);
        waitFor(() -> plans.findViewHolderForAdapterPosition(i) != null);
        tap(plans, plans.findViewHolderForAdapterPosition(i).itemView);
    }

    /**
     * Taps a buy button once its price shows, with WeChat on the device; returns the order the
     * server made, after checking the SDK handed the pay request to WeChat.
     */
    static String buy(Activity act, View button, String label, State.User me) {
        // The label check makes sure the plan's price has loaded before the tap, and the started
        // intent must target WeChat's package.
        waitFor(() -> ((TextView) button).getText().toString().equals(label));
        wechatInstalled();
        button.performClick();
        waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent toWeChat = shadowOf(act).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // The order is found by user id; if the user has several, the one iterated last is
        // returned.
        String payId = null;
        synchronized (server.state()) {
            for (State.Order o : server.state().orders.values()) {
                if (o.uid == me.id) payId = o.payId;
            }
        }
        assertNotNull(payId);
        return payId;
    }

    /**
     * WeChat on the device, naming its pay entry as WeChat does (no signature check: the app asks
     * the SDK not to check).
     */
    static void wechatInstalled() {
        // Registers a WeChat package with Robolectric's package manager, its meta-data naming the
        // pay entry class.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** WeChat's answer to a pay request: the SDK's intent to the app's WXPayEntryActivity. */
    static void payCallback(String payId, int errCode) {
        // extData carries the order's payId. The entry activity is built with WeChat's intent,
        // taken through its lifecycle, and must finish by itself.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = payId;
        Intent intent = fromWeChat(resp, WXPayEntryActivity.class);
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        waitFor(wx::isFinishing);
    }


    /** Every text under a view, e.g. a list's rows. */
    static String texts(View v) {
        // Depth-first: a TextView gives its text plus "|", a ViewGroup the texts of its children
        // in order, any other view nothing. A layout holding labels A and B gives "A|B|".
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
