/*
 * Drives the messages tab of the main screen through Robolectric against the test server. Other
 * registered users send chat messages, and the tests check the footer unread badge, each
 * conversation's count, opening and deleting a conversation, the header entries with their
 * new-follower dot, and the notice shown when notifications are off. Each test signs in through
 * main(), polls the server state or the views with waitFor, and then clicks views and asserts on
 * their text or visibility.
 */
package com.privilio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privilio.app.MyApplication;
import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.activity.mes.ChatActivity;
import com.privilio.jiujian.ui.activity.mes.QueryUserActivity;
import com.privilio.jiujian.ui.activity.mes.SheiKGwActivity;
import com.privilio.jiujian.ui.activity.mes.SysTipActivity;
import com.privilio.jiujian.ui.activity.mes.TxlActivity;
import com.privilio.jiujian.ui.activity.mes.ZuiXGzActivity;
import com.privilio.stubserver.State;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The messages tab: conversations with unread counts, header entries, notification notice. */
public class MessageListTest extends AppTestBase {

    @Before
    public void setUp() throws Exception {
        // Both location permissions are granted to the application before each test, so any screen
        // that checks them finds them held; withLocation is then applied for every test in this
        // class.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        withLocation();
    }

    @Test
    public void conversationsShowUnreadCountsAndOpenTheChat() {
        // The senders are registered before the app user signs in through main, so they already
        // have server ids and sessions to send with.
        State.User b = registered("13940000202");
        State.User c = registered("13940000203");
        MainActivity2 a = main("13940000201");
        int me = server.state().userByPhone("13940000201").id;
        // Messages are sent only once the server marks the app user online, so they arrive while
        // the app's session is live.
        waitFor(() -> server.state().userByPhone("13940000201").online);
        // b sends two messages and c sends one, so the footer badge tv_chat_msg is expected to
        // reach 3 in total.
        ChatTest.say(b, me, "一");
        ChatTest.say(b, me, "二");
        ChatTest.say(c, me, "三");
        TextView badge = a.findViewById(R.id.tv_chat_msg);
        waitFor(() -> "3".equals(badge.getText().toString()));

        a.findViewById(R.id.footer_mes).performClick();
        RecyclerView list = a.findViewById(R.id.meslist);
        // There are two rows, one per sender, and the wait also requires row 1 to carry b's nick.
        // Only then are the counts read: row 0 is c's with 1, and row 1 is b's with 2.
        waitFor(() -> list.getChildCount() == 2
                && "t13940000202".equals(((TextView) list.getChildAt(1).findViewById(R.id.tv_unick)).getText().toString()));
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.tv_msg_count)).getText().toString());
        assertEquals("2", ((TextView) list.getChildAt(1).findViewById(R.id.tv_msg_count)).getText().toString());

        // Opening b's conversation shows both of b's messages in the chat list.
        list.getChildAt(1).findViewById(R.id.rl_msg).performClick();
        ChatActivity chat = next(a, ChatActivity.class);
        assertEquals(2, ((RecyclerView) chat.findViewById(R.id.chat_msg_rv)).getAdapter().getItemCount());
        // showUnread recounts the badge after b's conversation has been read: 3 - 2 leaves c's 1.
        a.showUnread();
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void deletedConversationLeavesTheList() {
        State.User b = registered("13940000212");
        MainActivity2 a = main("13940000211");
        waitFor(() -> server.state().userByPhone("13940000211").online);
        ChatTest.say(b, server.state().userByPhone("13940000211").id, "在吗");
        waitFor(() -> "1".equals(((TextView) a.findViewById(R.id.tv_chat_msg)).getText().toString()));
        a.findViewById(R.id.footer_mes).performClick();
        RecyclerView list = a.findViewById(R.id.meslist);
        waitFor(() -> list.getChildCount() == 1);
        // Deleting the row clears the stored messages before the click returns, so the DAO count
        // is checked at once. The adapter empties later, which is why the last check is a waitFor.
        list.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        assertEquals(0, MyApplication.daoSession.getMessageInfoDao().count());
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void headerEntriesOpenTheirScreensWithANewFollowerDot() {
        State.User b = registered("13940000222");
        State.User me = registered("13940000221");
        // b sets a relation to me with rel_act 0 before me signs in. The tab then shows the dot on
        // the recent-follows entry (iv_zxgz_hd) and not on the skgw one.
        Others.api(b, "mod", "Relation", "act", "set", "fid", String.valueOf(me.id), "rel_act", "0");
        MainActivity2 a = main("13940000221");
        a.findViewById(R.id.footer_mes).performClick();
        waitFor(() -> a.findViewById(R.id.iv_zxgz_hd).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.iv_skgw_hd).getVisibility());

        // Each header entry is clicked and then checked with next before the following click, so
        // each check sees the start caused by its own click.
        a.findViewById(R.id.iv_addfriend).performClick();
        next(a, QueryUserActivity.class);
        a.findViewById(R.id.ll_skgw).performClick();
        next(a, SheiKGwActivity.class);
        a.findViewById(R.id.ll_txl).performClick();
        next(a, TxlActivity.class);
        a.findViewById(R.id.ll_xtxx).performClick();
        next(a, SysTipActivity.class);
        a.findViewById(R.id.ll_zxgz).performClick();
        next(a, ZuiXGzActivity.class);
    }

    @Test
    public void noticeWhileNotificationsAreOffOpensTheSettings() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are turned off before main builds the screen, so the tab shows ll_notice
        // when it opens.
        shadowOf(nm).setNotificationsEnabled(false);
        MainActivity2 a = main("13940000231");
        a.findViewById(R.id.footer_mes).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_notice).getVisibility());
        a.findViewById(R.id.tv_set_notice).performClick();
        // Only the action of the started intent is checked: the system's app notification
        // settings.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
    }
}
