/*
 * Drives the wallet reached from the my tab against the test server. Coin top-ups go through
 * MembershipTest's buy and payCallback helpers, and the balance only rises once the server marks
 * the order paid. Earnings withdrawals need the agreement box ticked, hand over to a service chat,
 * and are checked in the server state and in the ledger screens. Balances are stored in hundredths
 * and shown with two decimals, so 2550 shows as 25.50. Each test signs a fresh account in through
 * the main screen, and the private helpers locate the coin and earnings tab views.
 */
package com.privilio;

import static com.privilio.MembershipTest.buy;
import static com.privilio.MembershipTest.payCallback;
import static com.privilio.MembershipTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privilio.app.baseData.EBShareData;
import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.activity.mes.ChatActivity;
import com.privilio.jiujian.ui.activity.my.JiuBMingxActivity;
import com.privilio.jiujian.ui.activity.my.JiuBMingxDeailActivity;
import com.privilio.jiujian.ui.activity.my.MywalletActivity;
import com.privilio.jiujian.ui.activity.my.ShouYMingxActivity;
import com.privilio.jiujian.ui.activity.my.ShouYMingxDeailActivity;
import com.privilio.jiujian.ui.activity.my.TiXianMingxActivity;
import com.privilio.stubserver.Payment;
import com.privilio.stubserver.State;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet from the my tab: coin top-up, earnings withdrawal, and the ledgers. */
public class WalletTest extends AppTestBase {

    @Test
    public void paidTopUpShowsCoinsInBalanceAndLedger() {
        State.User u = registered("13970000201");
        MywalletActivity wallet = wallet(u);
        View coins = coinTab(wallet);
        // A new account starts with no coins.
        waitFor(() -> text(coins, R.id.tv_diamond).equals("0"));
        coins.findViewById(R.id.ljczBtn).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        // buy is given the dialog's pay button, its expected label and the user, and returns the
        // order id; the dialog must be closed afterwards.
        String payId = buy(wallet, pay.findViewById(R.id.ljczBtn), "立即充值 6 元", u);
        assertTrue(!pay.isShowing());
        // A cancelled payment on an unpaid order: reloading the coin tab leaves the balance at 0.
        payCallback(payId, BaseResp.ErrCode.ERR_USER_CANCEL);
        wallet.findViewById(R.id.ll_jiub).performClick();
        answered();
        assertEquals("0", text(coins, R.id.tv_diamond));

        // Only once the server marks the order paid does the ERR_OK callback credit coins: the 6
        // offer yields 60.
        Payment.markPaid(server.state(), payId);
        payCallback(payId, BaseResp.ErrCode.ERR_OK);
        wallet.findViewById(R.id.ll_jiub).performClick();
        waitFor(() -> text(coins, R.id.tv_diamond).equals("60"));

        wallet.findViewById(R.id.tv_mx).performClick();
        JiuBMingxActivity ledger = next(wallet, JiuBMingxActivity.class);
        RecyclerView rows = ledger.findViewById(R.id.verticalRecyclerView);
        waitFor(() -> rows.getChildCount() == 1);
        // The single ledger row is the top-up with +60, as texts renders the rows.
        assertTrue(texts(rows), texts(rows).contains("充值|") && texts(rows).contains("+60"));
        rows.getChildAt(0).performClick();
        JiuBMingxDeailActivity detail = next(ledger, JiuBMingxDeailActivity.class);
        // The detail's note is the top-up prefix followed by the order id.
        assertEquals("充值订单" + payId, ((TextView) detail.findViewById(R.id.tv_beizhu_val)).getText().toString());
    }

    @Test
    public void withdrawalNeedsTheAgreementAndShowsInTheLedger() {
        State.User u = registered("13970000202");
        synchronized (server.state()) {
            // 2550 hundredths, shown as 25.50.
            u.money = 2550;
        }
        MywalletActivity wallet = wallet(u);
        View earnings = earningsTab(wallet);
        waitFor(() -> text(earnings, R.id.tv_money).equals("25.50"));

        // With the agreement box not ticked, the tap does nothing: no toast, and the stored
        // balance is unchanged.
        earnings.findViewById(R.id.ljczBtn).performClick();
        answered();
        assertNull(ShadowToast.getTextOfLatestToast());
        synchronized (server.state()) {
            assertEquals(2550, u.money);
        }

        // rl_cb ticks the agreement; the same button then withdraws the whole balance.
        earnings.findViewById(R.id.rl_cb).performClick();
        earnings.findViewById(R.id.ljczBtn).performClick();
        waitFor(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        // The wallet then opens a chat with the first service account, passed as fid.
        waitFor(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        Intent chat = shadowOf(wallet).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        synchronized (server.state()) {
            assertEquals((int) server.state().service.get(0), chat.getIntExtra("fid", 0));
        }
        // The whole balance went out, leaving 0.00.
        waitFor(() -> text(earnings, R.id.tv_money).equals("0.00"));

        earnings.findViewById(R.id.txjlBtn).performClick();
        TiXianMingxActivity history = next(wallet, TiXianMingxActivity.class);
        RecyclerView rows = history.findViewById(R.id.verticalRecyclerView);
        waitFor(() -> rows.getChildCount() == 1);
        // The withdrawal history row shows the amount with a minus sign.
        assertTrue(texts(rows), texts(rows).contains("-25.50|"));
    }

    @Test
    public void withdrawalBelowTheMinimumShowsTheServerReason() {
        State.User u = registered("13970000203");
        synchronized (server.state()) {
            // 500 hundredths is 5.00, below the server's minimum.
            u.money = 500;
        }
        View earnings = earningsTab(wallet(u));
        waitFor(() -> text(earnings, R.id.tv_money).equals("5.00"));
        earnings.findViewById(R.id.rl_cb).performClick();
        earnings.findViewById(R.id.ljczBtn).performClick();
        // The server's refusal reason becomes the toast text.
        waitFor(() -> "收益满10元才能提现".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.state()) {
            assertEquals(500, u.money);
            // Neither the balance nor the withdrawal records changed.
            assertTrue(server.state().extracts.stream().noneMatch(e -> e.uid == u.id));
        }
    }

    /** Earnings rows from a withdrawal and from an opened gift open their details. */
    @Test
    public void earningsLedgerRowOpensItsDetail() {
        State.User u = registered("13970000204");
        State.User giver = registered("13970000206");
        synchronized (server.state()) {
            u.money = 1200;
            // Coins for the giver to pay for gift 1 with.
            giver.diamond = 10;
        }
        Others.api(giver, "mod", "gift", "act", "send_gift", "to", String.valueOf(u.id), "gift_id", "1");
        // The gift message's content holds the gift log id as its third '-'-separated field, which
        // open_gift needs.
        String glog = Others.api(giver, "mod", "chat", "act", "send_msg", "fid", String.valueOf(u.id), "type", "4",
                "ext", "{\"giftId\":\"1\"}").getAsJsonObject("data").get("content").getAsString().split("-")[2];
        Others.api(u, "mod", "gift", "act", "open_gift", "_id", glog);
        MywalletActivity wallet = wallet(u);
        View earnings = earningsTab(wallet);
        // 1200 plus the opened gift shows as 12.50, so opening it added 50 hundredths.
        waitFor(() -> text(earnings, R.id.tv_money).equals("12.50"));
        earnings.findViewById(R.id.rl_cb).performClick();
        earnings.findViewById(R.id.ljczBtn).performClick();
        waitFor(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        // Takes the chat screen's start off the queue, so next() below gets the ledger's start.
        waitFor(() -> shadowOf(wallet).getNextStartedActivity() != null);
        wallet.findViewById(R.id.tv_mx).performClick();
        ShouYMingxActivity ledger = next(wallet, ShouYMingxActivity.class);
        RecyclerView rows = ledger.findViewById(R.id.verticalRecyclerView);
        waitFor(() -> rows.getChildCount() == 2);
        // Two rows: the withdrawal of 12.50 and the gift.
        assertTrue(texts(rows), texts(rows).contains("提现|") && texts(rows).contains("-12"));
        rows.getChildAt(0).performClick();
        ShouYMingxDeailActivity detail = next(ledger, ShouYMingxDeailActivity.class);
        assertEquals("提现申请", ((TextView) detail.findViewById(R.id.tv_beizhu_val)).getText().toString());
        rows.getChildAt(1).performClick();
        ShouYMingxDeailActivity gift = next(ledger, ShouYMingxDeailActivity.class);
        // The gift row's detail fills in the gift's name and value, 10, after it opens.
        waitFor(() -> "啤酒".equals(((TextView) gift.findViewById(R.id.tv_lwmc_val)).getText().toString()));
        assertEquals("10", ((TextView) gift.findViewById(R.id.tv_lwjz_val)).getText().toString());
    }

    /** A new user's ledgers are empty: the empty view instead of the list (HttpUtil drops "[]"). */
    @Test
    public void emptyLedgersShowTheEmptyView() {
        MywalletActivity wallet = wallet(registered("13970000205"));
        wallet.findViewById(R.id.tv_mx).performClick();
        JiuBMingxActivity coins = next(wallet, JiuBMingxActivity.class);
        waitFor(() -> coins.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        // The list's refresh layout is hidden while the empty view shows.
        assertEquals(View.GONE, coins.findViewById(R.id.sYHSmartRefreshLayout).getVisibility());

        // The withdrawal history is reached from the earnings tab.
        earningsTab(wallet).findViewById(R.id.txjlBtn).performClick();
        TiXianMingxActivity history = next(wallet, TiXianMingxActivity.class);
        waitFor(() -> history.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);

        // tv_mx opens the ledger of the selected tab: the coin ledger earlier, the earnings ledger
        // now.
        wallet.findViewById(R.id.tv_mx).performClick();
        ShouYMingxActivity earned = next(wallet, ShouYMingxActivity.class);
        waitFor(() -> earned.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
    }

    @Test
    public void leavingBeforeTheBalanceComesBackKeepsIt() {
        State.User u = registered("13970000207");
        EBShareData.saveUserJson(server.signIn(u.phone));
        // Clearing the stored user info means only the wallet's balance request can fill it again.
        EBShareData.saveUserInfoJson(null);
        // The wallet is created and destroyed at once, before its request is answered.
        Robolectric.buildActivity(MywalletActivity.class).setup().pause().stop().destroy();
        answered();
        // The answer is still saved after the screen is gone.
        assertTrue(EBShareData.getUserInfoJson().contains(u.phone));
    }

    /** From the start: the my tab's wallet entry. */
    private static MywalletActivity wallet(State.User u) {
        MainActivity2 main = main(u.phone);
        main.findViewById(R.id.footer_my).performClick();
        // Waits until the my tab has shown its wallet entry.
        waitFor(() -> main.findViewById(R.id.ll_qb) != null && main.findViewById(R.id.ll_qb).isShown());
        main.findViewById(R.id.ll_qb).performClick();
        return next(main, MywalletActivity.class);
    }

    private static View coinTab(MywalletActivity wallet) {
        // Used without a tap, as the coin tab is the one shown when the wallet opens.
        return wallet.getSupportFragmentManager().findFragmentByTag("JIUBTAG").getView();
    }

    private static View earningsTab(MywalletActivity wallet) {
        // Selects the earnings tab before its fragment is looked up by tag.
        wallet.findViewById(R.id.ll_shouy).performClick();
        return wallet.getSupportFragmentManager().findFragmentByTag("SHOUYITAG").getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
