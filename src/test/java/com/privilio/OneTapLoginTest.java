/*
 * Tests the login path when one-tap carrier login cannot proceed without a SIM. The splash screen
 * leads to LoginOneActivity, the privacy dialog tagged login is accepted, and a progress dialog
 * appears and then closes. The phone-number login button stays visible and opens
 * LoginPhoneNumActivity.
 */
package com.privilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.privilio.jiujian.ui.SplashActivity;
import com.privilio.jiujian.ui.activity.login.LoginOneActivity;
import com.privilio.jiujian.ui.activity.login.LoginPhoneNumActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** One-tap carrier login where no SIM is present. */
public class OneTapLoginTest extends AppTestBase {

    @Test
    public void oneTapFailsAndPhoneLoginStaysOpen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LoginOneActivity login = next(splash, LoginOneActivity.class);
        DialogFragment privacy = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("login");
        assertNotNull(privacy);
        privacy.getDialog().findViewById(R.id.btnAgreed).performClick();

        // The one-tap page is asked for; the stand-in reports no SIM and the spinner closes.
        Dialog spinner = ShadowDialog.getLatestDialog();
        // The latest dialog right after agreeing must be the progress spinner.
        assertTrue(spinner instanceof ProgressDialog);
        waitFor(() -> !spinner.isShowing());

        View phoneLogin = login.findViewById(R.id.loginBtn);
        // After the spinner closes, the phone login button is still visible, so the user can fall
        // back to it.
        assertEquals(View.VISIBLE, phoneLogin.getVisibility());
        phoneLogin.performClick();
        next(login, LoginPhoneNumActivity.class);
    }
}
