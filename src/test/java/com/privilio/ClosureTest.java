/*
 * Robolectric tests cover account closure against the stub server. One test marks a registered
 * user as pending closure directly in server state, logs in by SMS code and confirms the undo
 * dialog. The other goes from account security to the close screen, waits out the apply button's
 * delay and confirms with an SMS code. It then catches the app's exit through a temporary
 * SecurityManager. After each test PhoneLoginTest.finishCountdown ends any countdown a code screen
 * started.
 */
package com.privilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.privilio.app.baseData.EBShareData;
import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.activity.login.LoginCodeActivity;
import com.privilio.jiujian.ui.activity.my.AccountCloseActivity;
import com.privilio.jiujian.ui.activity.my.AccountSecurityActivity;
import com.privilio.stubserver.State;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;

/** Undoing a pending account closure at login; the closure confirmed by SMS code. */
public class ClosureTest extends AppTestBase {

    @After
    public void endCountdowns() {
        PhoneLoginTest.finishCountdown();
    }

    @Test
    public void pendingClosureUndoneAtLogin() {
        String phone = "13900000001";
        State.User u = registered(phone);
        // Both fields are changed under the lock on server.state(); logout 1 with a time is the
        // pending closure that login must offer to undo.
        synchronized (server.state()) {
            u.logout = 1;
            u.logoutTime = State.now();
        }
        LoginCodeActivity codeScreen = PhoneLoginTest.codeScreen(phone);
        PhoneLoginTest.type(codeScreen.findViewById(R.id.verificationView), server.lastSmsCode(phone));
        // The login reply leads to a dialog tagged present, and its tv_sure undoes the closure.
        waitFor(() -> codeScreen.getSupportFragmentManager().findFragmentByTag("present") != null);
        DialogFragment dialog = (DialogFragment) codeScreen.getSupportFragmentManager().findFragmentByTag("present");
        dialog.getDialog().findViewById(R.id.tv_sure).performClick();

        // peekNextStartedActivity is waited on without consuming the intent, and
        // getNextStartedActivity then takes it for the check.
        waitFor(() -> shadowOf(codeScreen).peekNextStartedActivity() != null);
        assertEquals(MainActivity2.class.getName(),
                shadowOf(codeScreen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("已撤销注销", ShadowToast.getTextOfLatestToast());
        // u is the server's own user object, so the reset of logout is seen on it directly.
        assertEquals(0, u.logout);
    }

    @Test
    public void closureConfirmedByCode() {
        String phone = "13900000002";
        State.User u = registered(phone);
        // Saving the sign-in reply as the user JSON lets the account screens open as this user
        // without going through login.
        EBShareData.saveUserJson(server.signIn(phone));
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        security.findViewById(R.id.rl_zhzx).performClick();
        AccountCloseActivity close = next(security, AccountCloseActivity.class);
        assertTrue(!close.findViewById(R.id.btnApplyLogout).isEnabled());
        // The apply button starts disabled and becomes enabled after 10 seconds of main-looper
        // time; idleFor moves that clock forward without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(close.findViewById(R.id.btnApplyLogout).isEnabled());
        close.findViewById(R.id.btnApplyLogout).performClick();

        LoginCodeActivity codeScreen = next(close, LoginCodeActivity.class);
        waitFor(() -> server.lastSmsCode(phone) != null);
        PhoneLoginTest.type(codeScreen.findViewById(R.id.verificationView), server.lastSmsCode(phone));
        SecurityManager before = System.getSecurityManager();
        // Confirming ends in an exit call; this manager allows every permission but turns exit
        // into a SecurityException, so the test keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            codeScreen.findViewById(R.id.btnConfirmLogout).performClick();
            // Waiting on a condition that never holds keeps the app working until exit throws out
            // of it, and reaching fail means it never did.
            waitFor(() -> false);
            fail("the app did not quit");
        } catch (SecurityException e) {
            // the app quits after the closure is filed
        } finally {
            // The earlier manager is put back whether or not the exit happened.
            System.setSecurityManager(before);
        }
        assertEquals(1, u.logout);
        // After the exit, the closure is recorded on the server user and the saved user JSON is
        // empty.
        assertEquals("", EBShareData.getUserJson());
        assertTrue(codeScreen.isFinishing());
    }
}
