/*
 * Tests the "my" tab's entries and the agreement pages. Each entry's activity is opened from
 * MainActivity2, and the test checks stub server state, toasts or the intents that were started.
 * setUp reuses ProfileTest.located() for permissions and a location fix. myTab() switches to the
 * tab and waits for cached user info, open() taps an entry and takes the activity it started, and
 * logout() answers the "present" confirmation dialog.
 */
package com.privilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.privilio.app.baseData.EBShareData;
import com.privilio.app.view.SwitchButton;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.activity.login.LoginOneActivity;
import com.privilio.jiujian.ui.activity.my.AboutActivity;
import com.privilio.jiujian.ui.activity.my.BlacklistActivity;
import com.privilio.jiujian.ui.activity.my.NewMesSettingActivity;
import com.privilio.jiujian.ui.activity.my.SettingActivity;
import com.privilio.jiujian.ui.activity.my.YijianActivity;
import com.privilio.jiujian.ui.activity.other.RuleActivity;
import com.privilio.stubserver.State;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Settings (logout, notifications, about, account closure, black list, feedback) and the agreement pages. */
public class SettingsTest extends AppTestBase {

    @Before
    public void setUp() {
        ProfileTest.located();
    }

    private static MainActivity2 myTab(String phone) {
        MainActivity2 main = main(phone);
        main.findViewById(R.id.footer_my).performClick();
        // Waits until the tab's user info has been cached, so that logoutWithoutCachedUserInfo can
        // clear it on purpose afterwards.
        waitFor(() -> !EBShareData.getUserInfoJson().isEmpty());
        return main;
    }

    private static <T extends Activity> T open(MainActivity2 main, int entry, Class<T> type) {
        main.findViewById(entry).performClick();
        // next() returns the activity of the requested type started from main, so the entry id and
        // the class must match.
        return next(main, type);
    }

    private static void logout(SettingActivity settings) {
        settings.findViewById(R.id.tv_login_out).performClick();
        waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag("present") != null);
        DialogFragment ask = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("present");
        ask.getDialog().findViewById(R.id.tv_sure).performClick();
        // Idling runs the work that follows the confirmation, such as finishing activities and
        // starting login, before the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void logoutReturnsToLogin() {
        MainActivity2 main = myTab("13960000501");
        SettingActivity settings = open(main, R.id.con_setting, SettingActivity.class);
        logout(settings);
        // Logout must finish both the settings screen and the main screen, open login, and leave
        // the stored user JSON null or empty.
        assertTrue(settings.isFinishing());
        next(main, LoginOneActivity.class);
        assertTrue(main.isFinishing());
        assertTrue(EBShareData.getUserJson() == null || EBShareData.getUserJson().isEmpty());
    }

    @Test
    public void logoutWithoutCachedUserInfo() {
        MainActivity2 main = myTab("13960000502");
        answered();
        // With the cached user info cleared, logout must still reach the login screen.
        EBShareData.saveUserInfoJson(null);
        SettingActivity settings = open(main, R.id.con_setting, SettingActivity.class);
        logout(settings);
        next(main, LoginOneActivity.class);
    }

    @Test
    public void notificationSwitches() {
        String phone = "13960000503";
        MainActivity2 main = myTab(phone);
        State.User me = server.state().userByPhone(phone);
        NewMesSettingActivity mes = open(main, R.id.con_xxxtz, NewMesSettingActivity.class);
        // 0 means on, as registration sends it.
        SwitchButton push = mes.findViewById(R.id.swPush);
        assertTrue(push.isChecked());
        // Switching push off sets the user's push field to 1 on the server and leaves pushDetail
        // at 0.
        push.performClick();
        waitFor(() -> me.push == 1);
        assertEquals(0, me.pushDetail);

        // The system notification row opens the system settings while notifications are off.
        shadowOf(mes.getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(false);
        mes.findViewById(R.id.ll_jststz).performClick();
        Intent sys = shadowOf(mes).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", sys.getAction());
    }

    @Test
    public void aboutOpensAgreements() {
        MainActivity2 main = myTab("13960000504");
        SettingActivity settings = open(main, R.id.con_setting, SettingActivity.class);
        settings.findViewById(R.id.rl_about).performClick();
        AboutActivity about = next(settings, AboutActivity.class);
        about.findViewById(R.id.ll_ysxy).performClick();
        RuleActivity rule = next(about, RuleActivity.class);
        assertEquals(about.getString(R.string.ysxy), ((TextView) rule.findViewById(R.id.tv_title)).getText().toString());
        // The privacy page loads the URL given by ConfigDataUtils into its WebView. The terms page
        // below does the same with the user agreement.
        assertEquals(ConfigDataUtils.getPrivacyagreement(), shadowOf((android.webkit.WebView) rule.findViewById(R.id.jsWeb)).getLastLoadedUrl());
        about.findViewById(R.id.ll_fwxy).performClick();
        RuleActivity terms = next(about, RuleActivity.class);
        assertEquals(ConfigDataUtils.getUseragreement(), shadowOf((android.webkit.WebView) terms.findViewById(R.id.jsWeb)).getLastLoadedUrl());
    }

    @Test
    public void blacklistRemove() {
        String phone = "13960000506";
        State.User me = registered(phone);
        State.User bad = registered("13960000507");
        // The relation is written under the state lock before signing in, so the black list loads
        // it on open.
        synchronized (server.state()) {
            server.state().setRel(me.id, bad.id, 2);
        }
        MainActivity2 main = myTab(phone);
        BlacklistActivity list = open(main, R.id.con_blacklist, BlacklistActivity.class);
        RecyclerView rows = list.findViewById(R.id.meslist);
        // rows is null-checked because the list view may be missing, and exactly one blocked user
        // is expected.
        waitFor(() -> rows != null && rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.tv_relation_set).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Every attached dialog fragment has its tv_sure tapped, so the confirmation is found
        // without knowing its tag.
        for (androidx.fragment.app.Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                ((DialogFragment) f).getDialog().findViewById(R.id.tv_sure).performClick();
            }
        }
        // Removing someone from the black list deletes the relation entry, as unblocking from the
        // profile does.
        waitFor(() -> server.state().rel(me.id, bad.id) == null);
    }

    @Test
    public void feedback() {
        MainActivity2 main = myTab("13960000508");
        YijianActivity yijian = open(main, R.id.con_yijianfk, YijianActivity.class);
        ((EditText) yijian.findViewById(R.id.et_des)).setText("希望多些酒吧");
        yijian.findViewById(R.id.tv_sure).performClick();
        waitFor(yijian::isFinishing);
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
        // Feedback is appended to the same complaints list as reports, and its text is stored
        // under "ext" in the last entry.
        Map<String, Object> last = server.state().complaints.get(server.state().complaints.size() - 1);
        assertEquals("希望多些酒吧", last.get("ext"));
    }
}
