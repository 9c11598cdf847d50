/*
 * Drives MainActivity2 for a signed-in user. One test has another user send two chats, then checks
 * the unread badge and the switch to the my tab. The other signs the same phone in again on the
 * server and expects the login screen.
 */
package com.privilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.activity.login.LoginOneActivity;
import com.privilio.jiujian.ui.fragment.MyFragment;
import com.privilio.stubserver.State;

import org.junit.Test;

/** The main screen, its tabs, the unread badge, the square red dot and the way back to login. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void chatFromAnotherUserRaisesBadgeAndTabsSwitch() throws Exception {
        MainActivity2 main = main("13910000001");
        State.User me = server.state().userByPhone("13910000001");
        State.User other = registered("13910000002");
        // Two chats from another user must make the badge visible with the count 2.
        ChatTest.say(other, me.id, "今晚喝一杯？");
        ChatTest.say(other, me.id, "老地方见");
        TextView badge = main.findViewById(R.id.tv_chat_msg);
        waitFor(() -> badge.getVisibility() == View.VISIBLE && "2".equals(badge.getText().toString()));

        main.findViewById(R.id.footer_my).performClick();
        // The my tab is the fragment tagged TAB3; it must be a visible MyFragment, with the my
        // icon selected and the home icon not.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("TAB3") instanceof MyFragment
                && main.getSupportFragmentManager().findFragmentByTag("TAB3").isVisible());
        assertTrue(main.findViewById(R.id.iv_my).isSelected());
        assertEquals(false, main.findViewById(R.id.iv_home).isSelected());
    }

    @Test
    public void sessionCodeReturnsToLogin() {
        MainActivity2 main = main("13910000004");
        // Signing in on another device replaces the session: the next call answers with event 18.
        server.signIn("13910000004");
        // Switching to the my tab makes the next call, and its answer must lead to
        // LoginOneActivity.
        main.findViewById(R.id.footer_my).performClick();
        next(main, LoginOneActivity.class);
    }
}
