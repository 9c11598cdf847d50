/*
 * Covers the entries at the top of the messages tab against the stub server. tap() opens one
 * entry. Others and view() prepare follows, parties and profile views through the server API
 * before the app starts, and rows() waits until a list holds and has laid out the expected rows.
 * The tests then check the rows, the screen a row opens, a toast or the empty view. Who viewed me
 * depends on VIP, so vip and vipTime are set on the user before the app starts.
 */
package com.privilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.activity.home.GetFriendInfoActivity;
import com.privilio.jiujian.ui.activity.party.PartyDetailsActivity;
import com.privilio.jiujian.ui.activity.mes.QueryUserActivity;
import com.privilio.jiujian.ui.activity.mes.SheiKGwActivity;
import com.privilio.jiujian.ui.activity.mes.SysTipActivity;
import com.privilio.jiujian.ui.activity.mes.ZuiXGzActivity;
import com.privilio.stubserver.State;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The messages tab's entries: who viewed me, new followers, system messages, find a user. */
public class MessageEntriesTest extends AppTestBase {

    /** The messages tab of a registered user, with the entry {@code id} tapped. */
    static MainActivity2 tap(String phone, int id) {
        MainActivity2 main = main(phone);
        main.findViewById(R.id.footer_mes).performClick();
        main.findViewById(id).performClick();
        return main;
    }

    /**
     * Both counts must match, the adapter's items and the laid-out child views, so getChildAt can
     * reach every expected row.
     */
    static RecyclerView rows(android.app.Activity screen, int id, int count) {
        RecyclerView list = screen.findViewById(id);
        waitFor(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        return list;
    }

    /**
     * Records, through the server API, that viewer looked at viewed's profile.
     */
    static void view(State.User viewer, State.User viewed) {
        Others.api(viewer, "mod", "relation", "act", "set_view", "fid", String.valueOf(viewed.id));
    }

    @Test
    public void whoViewedMeStaysLockedForNonMember() {
        State.User me = registered("13950000300");
        // Two viewers, but me has no VIP, so the rows are listed yet stay blurred and locked.
        view(registered("13950000301"), me);
        view(registered("13950000302"), me);
        SheiKGwActivity screen = next(tap(me.phone, R.id.ll_skgw), SheiKGwActivity.class);

        RecyclerView list = rows(screen, R.id.sheiRv, 2);
        waitFor(() -> screen.findViewById(R.id.linBottom).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.blurView).getVisibility());
        // The list cannot scroll and a row tap starts nothing. The unlock button opens the "equi"
        // dialog and leaves vip at 0.
        assertTrue(!list.getLayoutManager().canScrollVertically());
        list.getChildAt(0).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.findViewById(R.id.btnJiesuo).performClick();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("equi") != null);
        assertEquals(0, me.vip);
    }

    @Test
    public void whoViewedMeOpensForMember() {
        State.User me = registered("13950000310");
        // One day of VIP, set before the app starts, unlocks the list.
        me.vip = 1;
        me.vipTime = State.now() + 86400;
        State.User viewer = registered("13950000311");
        view(viewer, me);
        view(registered("13950000312"), me);
        // viewer looks twice, yet there are still two rows, and viewer's row, the latest view, is
        // on top.
        view(viewer, me);
        SheiKGwActivity screen = next(tap(me.phone, R.id.ll_skgw), SheiKGwActivity.class);

        RecyclerView list = rows(screen, R.id.sheiRv, 2);
        waitFor(() -> screen.findViewById(R.id.linBottom).getVisibility() == View.GONE);
        assertEquals(viewer.unick, ((TextView) list.getChildAt(0).findViewById(R.id.tv_unick)).getText().toString());
        list.getChildAt(0).performClick();
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(GetFriendInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(String.valueOf(viewer.id), profile.getStringExtra("fid"));
    }

    @Test
    public void newFollowersFollowedBack() {
        State.User me = registered("13950000320");
        State.User first = registered("13950000321");
        State.User second = registered("13950000322");
        // first follows before second, so second is the top row.
        Others.follow(first, me);
        Others.follow(second, me);
        ZuiXGzActivity screen = next(tap(me.phone, R.id.ll_zxgz), ZuiXGzActivity.class);

        RecyclerView list = rows(screen, R.id.recyclerView, 2);
        assertEquals(second.unick, ((TextView) list.getChildAt(0).findViewById(R.id.tv_unick)).getText().toString());
        TextView button = list.getChildAt(0).findViewById(R.id.tv_relation_set);
        // Following back must make the server relation read 0 and the button show 互相关注. Row 1, the
        // earlier follower, opens that user's profile.
        button.performClick();
        waitFor(() -> Integer.valueOf(0).equals(server.state().rel(me.id, second.id)));
        waitFor(() -> "互相关注".equals(button.getText().toString()));

        list.getChildAt(1).performClick();
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(GetFriendInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(String.valueOf(first.id), profile.getStringExtra("fid"));
    }

    @Test
    public void unfollowingANewFollowerAsksFirst() {
        State.User me = registered("13950000330");
        State.User fan = registered("13950000331");
        Others.follow(fan, me);
        // The follow is already mutual, so the row's button unfollows, but only once the "gz"
        // dialog is confirmed; the relation is then gone (null).
        Others.follow(me, fan);
        ZuiXGzActivity screen = next(tap(me.phone, R.id.ll_zxgz), ZuiXGzActivity.class);

        RecyclerView list = rows(screen, R.id.recyclerView, 1);
        list.getChildAt(0).findViewById(R.id.tv_relation_set).performClick();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("gz") != null);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("gz");
        dialog.getDialog().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> server.state().rel(me.id, fan.id) == null);
    }

    @Test
    public void noFollowersShowsTheEmptyView() {
        State.User me = registered("13950000380");
        ZuiXGzActivity screen = next(tap(me.phone, R.id.ll_zxgz), ZuiXGzActivity.class);
        // With no followers the list stays empty and the empty view shows its text.
        waitFor(() -> screen.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals("列表暂时为空", ((TextView) screen.findViewById(R.id.emptyText)).getText().toString());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void systemMessagesLeadToTheParty() {
        State.User me = registered("13950000340");
        // A party that me hosts with one guest gives three system rows; the first opens that
        // party's details, with its id as pid.
        Others.party(me, registered("13950000341"));
        SysTipActivity screen = next(tap(me.phone, R.id.ll_xtxx), SysTipActivity.class);

        RecyclerView list = rows(screen, R.id.recyclerView, 3);
        list.getChildAt(0).performClick();
        Intent party = shadowOf(screen).getNextStartedActivity();
        assertEquals(PartyDetailsActivity.class.getName(), party.getComponent().getClassName());
        assertEquals(String.valueOf(server.state().parties.values().stream()
                .filter(p -> p.uid == me.id).findFirst().get().id), party.getStringExtra("pid"));
    }

    @Test
    public void noSystemMessagesShowsTheEmptyView() {
        State.User me = registered("13950000350");
        SysTipActivity screen = next(tap(me.phone, R.id.ll_xtxx), SysTipActivity.class);
        // With no system messages the empty view shows its text.
        waitFor(() -> screen.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals("还未有消息哦～", ((TextView) screen.findViewById(R.id.emptyView).findViewById(R.id.emptyText)).getText().toString());
    }

    @Test
    public void findUserById() {
        State.User me = registered("13950000360");
        State.User other = registered("13950000361");
        QueryUserActivity screen = next(tap(me.phone, R.id.iv_addfriend), QueryUserActivity.class);
        EditText id = screen.findViewById(R.id.et_id);

        // Searching my own id is refused with a toast, and nothing starts.
        id.setText(String.valueOf(me.id));
        screen.findViewById(R.id.tv_query).performClick();
        assertEquals("不能搜索自己", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Spaces around the id do not stop the lookup, and the result opens that user's profile
        // with the id as fid.
        id.setText(" " + other.id + " ");
        screen.findViewById(R.id.tv_query).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(GetFriendInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(String.valueOf(other.id), profile.getStringExtra("fid"));
    }

    @Test
    public void unknownIdIsNotFound() {
        State.User me = registered("13950000370");
        QueryUserActivity screen = next(tap(me.phone, R.id.iv_addfriend), QueryUserActivity.class);
        ((EditText) screen.findViewById(R.id.et_id)).setText("99");
        // 99 is expected to match no registered user; the answer shows 用户不存在 and nothing opens.
        screen.findViewById(R.id.tv_query).performClick();
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
