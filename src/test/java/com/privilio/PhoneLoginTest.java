/*
 * Drives the phone-number login flow under Robolectric against the stub server: splash, the login
 * screen with its consent dialog, phone entry, then SMS code entry, ending on the registration
 * screen for a new number or on MainActivity2 for a registered one. The tests read the sent code
 * back with server.lastSmsCode and type it into the VerificationView as key events. The code
 * screen's countdown runs on its own thread. finishCountdown interrupts that thread until none of
 * LoginCodeActivity's inner classes is on any stack, and the @After hook calls it so no countdown
 * outlives a test. codeScreen, type and erase are static so other tests can reuse them.
 */
package com.privilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.privilio.app.view.VerificationView;
import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.SplashActivity;
import com.privilio.jiujian.ui.activity.login.LoginCodeActivity;
import com.privilio.jiujian.ui.activity.login.LoginOneActivity;
import com.privilio.jiujian.ui.activity.login.LoginPhoneNumActivity;
import com.privilio.jiujian.ui.activity.register.RegisterSexActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Phone number and SMS code login. */
public class PhoneLoginTest extends AppTestBase {

    /**
     * Runs after every test so a countdown thread started by one test does not keep ticking into
     * the next.
     */
    @After
    public void endCountdowns() {
        finishCountdown();
    }

    @Test
    public void newPhoneSignsInByCode() {
        // Each test uses its own number so the codes and accounts the server keeps for one test
        // never mix with another's.
        String phone = "13800000001";
        LoginOneActivity login = next(Robolectric.buildActivity(SplashActivity.class).setup().get(),
                LoginOneActivity.class);
        // The consent dialog from the first start is accepted and the rule box ticked before login
        // is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgreed).performClick();
        ((CheckBox) login.findViewById(R.id.cb_rule)).setChecked(true);
        login.findViewById(R.id.loginBtn).performClick();
        LoginPhoneNumActivity phoneScreen = next(login, LoginPhoneNumActivity.class);

        ((EditText) phoneScreen.findViewById(R.id.et_phoneNum)).setText("12800000001");
        // A number starting with 12 is refused: a toast appears and no next activity is started.
        phoneScreen.findViewById(R.id.getCodeBtn).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(phoneScreen).getNextStartedActivity());

        ((EditText) phoneScreen.findViewById(R.id.et_phoneNum)).setText(phone);
        phoneScreen.findViewById(R.id.getCodeBtn).performClick();
        LoginCodeActivity codeScreen = next(phoneScreen, LoginCodeActivity.class);
        // The code the server recorded for this number must have at least six characters, since
        // charAt(5) is read below.
        String code = server.lastSmsCode(phone);
        assertNotNull(code);

        VerificationView digits = codeScreen.findViewById(R.id.verificationView);
        // Only five of the six digits are typed. The latest toast is still the send confirmation
        // and no screen starts.
        type(digits, code.substring(0, 5));
        answered();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(codeScreen).getNextStartedActivity());

        // The sixth digit is swapped for one that differs from the real one. For example, 482910
        // becomes 482911 and 482911 becomes 482910. This produces the wrong-code toast.
        type(digits, code.charAt(5) == '0' ? "1" : "0");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // All six digits are cleared before the full correct code is typed.
        erase(digits);
        type(digits, code);
        next(codeScreen, RegisterSexActivity.class);
    }

    @Test
    public void registeredAccountOpensMain() {
        String phone = "13800000002";
        // The number is registered first, so the correct code leads to MainActivity2 rather than
        // to registration.
        registered(phone);
        LoginCodeActivity codeScreen = codeScreen(phone);
        type(codeScreen.findViewById(R.id.verificationView), server.lastSmsCode(phone));
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still take it.
        waitFor(() -> shadowOf(codeScreen).peekNextStartedActivity() != null);
        assertEquals(MainActivity2.class.getName(),
                shadowOf(codeScreen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resendAfterCountdown() {
        String phone = "13800000003";
        LoginCodeActivity codeScreen = codeScreen(phone);
        TextView resend = codeScreen.findViewById(R.id.tv_countDown);
        waitFor(() -> true);
        // While the countdown is running, the resend label does not accept clicks.
        assertFalse(resend.isClickable());

        // Interrupting the countdown thread until it is gone runs out its ticks. The label then
        // becomes clickable and shows the resend text.
        finishCountdown();
        waitFor(resend::isClickable);
        assertEquals("点击重新发送", resend.getText().toString());

        // A resend is detected by the server's last code for this number changing. Afterwards the
        // countdown restarts and the label is unclickable again.
        String first = server.lastSmsCode(phone);
        resend.performClick();
        waitFor(() -> !first.equals(server.lastSmsCode(phone)));
        assertFalse(resend.isClickable());
    }

    @Test
    public void leavingBeforeTheCodeIsSentStaysQuiet() {
        // The "data" extra set to true opens the phone screen directly with consent already given,
        // as in codeScreen.
        Intent intent = new Intent().putExtra("data", true);
        ActivityController<LoginPhoneNumActivity> controller = Robolectric.buildActivity(LoginPhoneNumActivity.class, intent).setup();
        LoginPhoneNumActivity phoneScreen = controller.get();
        ((EditText) phoneScreen.findViewById(R.id.et_phoneNum)).setText("13800000004");
        phoneScreen.findViewById(R.id.getCodeBtn).performClick();
        // The screen is torn down right after the tap. The send confirmation toast still arrives,
        // but the destroyed activity starts no code screen.
        controller.pause().stop().destroy();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(phoneScreen).getNextStartedActivity());
    }

    /** The phone screen (consent given on the login screen) sends the code for phone. */
    static LoginCodeActivity codeScreen(String phone) {
        Intent intent = new Intent().putExtra("data", true);
        LoginPhoneNumActivity phoneScreen = Robolectric.buildActivity(LoginPhoneNumActivity.class, intent)
                .setup().get();
        ((EditText) phoneScreen.findViewById(R.id.et_phoneNum)).setText(phone);
        phoneScreen.findViewById(R.id.getCodeBtn).performClick();
        return next(phoneScreen, LoginCodeActivity.class);
    }

    /**
     * Each digit becomes a key code by its offset from KEYCODE_0. For example, '7' gives KEYCODE_0
     * + 7, which is KEYCODE_7. Only ACTION_DOWN events are sent.
     */
    static void type(View digits, String code) {
        for (char c : code.toCharArray()) {
            digits.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + c - '0'));
        }
    }

    /**
     * Six DEL presses, one for each digit of the code.
     */
    static void erase(View digits) {
        for (int i = 0; i < 6; i++) {
            digits.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
    }

    /**
     * Lets the resend countdown's 60 seconds pass: its thread sleeps one second per tick and goes
     * on to the next tick when interrupted.
     */
    static void finishCountdown() {
        // Each pass scans every live thread's stack and interrupts any thread that has a frame
        // from an inner class of LoginCodeActivity (name plus "$"). The loop repeats until a whole
        // pass finds none. One interrupt ends one tick's sleep, so it takes repeated passes to run
        // the countdown out.
        boolean running = true;
        while (running) {
            running = false;
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                for (StackTraceElement e : t.getStackTrace()) {
                    if (e.getClassName().startsWith(LoginCodeActivity.class.getName() + "$")) {
                        t.interrupt();
                        running = true;
                        // One interrupt per thread per pass is enough; the rest of that stack need
                        // not be checked.
                        break;
                    }
                }
            }
            // Yields between passes so an interrupted thread can move on to its next tick before
            // the stacks are scanned again.
            Thread.yield();
        }
    }
}
