/*
 * Tests the my tab of the main screen: the follow, fan and post counts, the VIP expiry label and
 * tag, the user id, the screen each entry opens, the customer service chat, and a reload after a
 * profile update event. Scene data are written straight into the server state under its lock
 * before the app signs in. myTab opens the tab and waits until it shows the user's nick. opens
 * clicks a view and checks the class of the next started activity.
 */
package com.privilio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.privilio.app.bean.socket.SYHBaseEvent;
import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.activity.mes.ChatActivity;
import com.privilio.jiujian.ui.activity.mes.TxlActivity;
import com.privilio.jiujian.ui.activity.my.BlacklistActivity;
import com.privilio.jiujian.ui.activity.my.MemberEquitiesAct;
import com.privilio.jiujian.ui.activity.my.MyFriendCircleActivity;
import com.privilio.jiujian.ui.activity.my.MywalletActivity;
import com.privilio.jiujian.ui.activity.my.NewMesSettingActivity;
import com.privilio.jiujian.ui.activity.my.SettingActivity;
import com.privilio.jiujian.ui.activity.my.UserInfoSettingActivity;
import com.privilio.jiujian.ui.activity.my.YijianActivity;
import com.privilio.app.chat.FullImageActivity;
import com.privilio.jiujian.ui.activity.party.MinePartyActivity;
import com.privilio.stubserver.State;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;

/** The my tab, its counts, VIP status and entries, and customer service. */
public class MyTabTest extends AppTestBase {

    @Before
    public void setUp() {
        ProfileTest.located();
    }

    /**
     * Signs in, opens the my tab and waits until the shown nick equals the server's, which means
     * the user info reply has been applied. answered() is called before the tab is returned.
     */
    private static MainActivity2 myTab(String phone) {
        MainActivity2 main = main(phone);
        main.findViewById(R.id.footer_my).performClick();
        State.User me = server.state().userByPhone(phone);
        waitFor(() -> main.findViewById(R.id.tv_name) != null && me.unick.equals(text(main, R.id.tv_name)));
        answered();
        return main;
    }

    /**
     * Waits until a start is recorded and then consumes it with getNextStartedActivity. The queue
     * is emptied this way, so each call sees only the start caused by its own click.
     */
    private static void opens(MainActivity2 main, int view, Class<?> screen) {
        main.findViewById(view).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void countsVipAndEntries() {
        State.User me = registered("13960000301");
        State.User fan = registered("13960000302");
        State.User idol = registered("13960000303");
        // The scene is changed under the state's lock, the same lock held elsewhere in these tests
        // when they touch server state.
        synchronized (server.state()) {
            // With relation 0, these three calls give me one follow (idol) and two fans (fan and
            // idol), which is what the waitFor below expects.
            server.state().setRel(me.id, idol.id, 0);
            server.state().setRel(fan.id, me.id, 0);
            server.state().setRel(idol.id, me.id, 0);
            State.Post p = new State.Post();
            p.id = server.state().nextId();
            p.uid = me.id;
            p.time = State.now();
            server.state().posts.put(p.id, p);
            me.vip = 1;
            // Expiry is set ten days and ten minutes ahead, and the label is expected to read as
            // ten days.
            me.vipTime = State.now() + 10 * 86400 + 600;
        }
        MainActivity2 main = myTab("13960000301");
        // All counts and the VIP label come from the server reply, so they are awaited together
        // before the exact text is compared.
        waitFor(() -> "1".equals(text(main, R.id.tv_follows)) && "2".equals(text(main, R.id.tv_fans))
                && "1".equals(text(main, R.id.tv_circlenum)) && text(main, R.id.btnHyqy).startsWith("还有"));
        assertEquals("还有10天到期", text(main, R.id.btnHyqy));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivVipTag).getVisibility());
        assertEquals("ID:" + me.id, text(main, R.id.tv_id));

        opens(main, R.id.iv_tx, FullImageActivity.class);
        opens(main, R.id.iv_xiug, UserInfoSettingActivity.class);
        opens(main, R.id.con_setting, SettingActivity.class);
        opens(main, R.id.ll_qb, MywalletActivity.class);
        opens(main, R.id.l_mycricle, MyFriendCircleActivity.class);
        opens(main, R.id.l_myparty, MinePartyActivity.class);
        opens(main, R.id.con_blacklist, BlacklistActivity.class);
        opens(main, R.id.con_yijianfk, YijianActivity.class);
        opens(main, R.id.con_xxxtz, NewMesSettingActivity.class);
        opens(main, R.id.btnHyqy, MemberEquitiesAct.class);
        // Both the follows entry and the fans entry open the contact-list screen.
        opens(main, R.id.ll_follows, TxlActivity.class);
        opens(main, R.id.ll_fans, TxlActivity.class);
    }

    @Test
    public void customerServiceOpensChat() {
        MainActivity2 main = myTab("13960000304");
        main.findViewById(R.id.con_lxkf).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The customer service chat opens with openType 1 and with fid set to the id of the first
        // service account in the server state.
        assertEquals(1, chat.getIntExtra("openType", 0));
        assertEquals((int) server.state().service.get(0), chat.getIntExtra("fid", 0));
    }

    @Test
    public void nonMemberAndProfileChangeReload() {
        MainActivity2 main = myTab("13960000305");
        assertEquals(View.GONE, main.findViewById(R.id.ivVipTag).getVisibility());
        State.User me = server.state().userByPhone("13960000305");
        // Only the server copy of the nick changes, so the new name can reach the screen only
        // through the reload.
        synchronized (server.state()) {
            me.unick = "新名字";
        }
        // Event 25 (a profile edit elsewhere) reloads the tab.
        SYHBaseEvent changed = new SYHBaseEvent();
        changed.eventId = SYHBaseEvent.UPDATE_MY_USERINFO;
        // The event is posted on the default EventBus with the UPDATE_MY_USERINFO id; the tab then
        // reloads and shows the new nick.
        EventBus.getDefault().post(changed);
        waitFor(() -> "新名字".equals(text(main, R.id.tv_name)));
    }
}
