package com.privilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.privilio.app.bean.socket.SYHBaseEvent;
import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.activity.login.LoginOneActivity;
import com.privilio.jiujian.ui.fragment.MyFragment;
import com.privilio.stubserver.State;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** H1: the main screen, its tabs, the unread badge, the square red dot and the way back to login. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void chatFromAnotherUserRaisesBadgeAndTabsSwitch() throws Exception {
        MainActivity2 main = main("13910000001");
        State.User me = server.state().userByPhone("13910000001");
        State.User other = registered("13910000002");
        send(other, me, "今晚喝一杯？");
        send(other, me, "老地方见");
        TextView badge = main.findViewById(R.id.tv_chat_msg);
        waitFor(() -> badge.getVisibility() == View.VISIBLE && "2".equals(badge.getText().toString()));

        main.findViewById(R.id.footer_my).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("TAB3") instanceof MyFragment
                && main.getSupportFragmentManager().findFragmentByTag("TAB3").isVisible());
        assertTrue(main.findViewById(R.id.iv_my).isSelected());
        assertEquals(false, main.findViewById(R.id.iv_home).isSelected());
    }

    @Test
    public void newLikesShowSquareRedDot() {
        MainActivity2 main = main("13910000003");
        synchronized (server.state()) {
            server.state().userByPhone("13910000003").newLikes = 2;
        }
        main.findViewById(R.id.footer_square).performClick();
        waitFor(() -> main.findViewById(R.id.iv_square_hongd).getVisibility() == View.VISIBLE);
    }

    @Test
    public void sessionCodeReturnsToLogin() {
        MainActivity2 main = main("13910000004");
        // Signing in on another device replaces the session: the next call answers with event 18.
        server.signIn("13910000004");
        main.findViewById(R.id.footer_my).performClick();
        next(main, LoginOneActivity.class);
    }

    @Test
    public void logoutEventReturnsToLogin() {
        MainActivity2 main = main("13910000005");
        SYHBaseEvent event = new SYHBaseEvent();
        event.eventId = SYHBaseEvent.EVENT_ID_TO_LOGIN;
        EventBus.getDefault().post(event);
        next(main, LoginOneActivity.class);
    }

    /** The other user sends a text message over the server's chat/send_msg. */
    private static void send(State.User from, State.User to, String text) throws Exception {
        FormBody body = new FormBody.Builder().add("mod", "chat").add("act", "send_msg")
                .add("uid", String.valueOf(from.id)).add("sn", from.sn)
                .add("fid", String.valueOf(to.id)).add("type", "0").add("content", text).build();
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl()).post(body).build()).execute()) {
            assertTrue(r.body().string().contains("\"ok\":1"));
        }
    }

}
