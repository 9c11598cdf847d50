/*
 * Checks the privacy consent dialog that the login screen shows on first start, reached from
 * SplashActivity. Agreeing removes the dialog fragment, sets the EBShareData privacy-shown and
 * analytics-init flags, and lets login go on to the phone screen. Pressing back leaves the dialog
 * showing, and refusing finishes the screen with both flags false. The consent text holds two
 * clickable spans that open RuleActivity with the user and privacy page URLs built on the stub
 * server's base URL.
 */
package com.privilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.privilio.app.baseData.EBShareData;
import com.privilio.jiujian.ui.SplashActivity;
import com.privilio.jiujian.ui.activity.login.LoginOneActivity;
import com.privilio.jiujian.ui.activity.login.LoginPhoneNumActivity;
import com.privilio.jiujian.ui.activity.other.RuleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Privacy consent on the first start's login screen. */
public class PrivacyTest extends AppTestBase {

    private static LoginOneActivity firstStart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return next(splash, LoginOneActivity.class);
    }

    private static View consent(LoginOneActivity login) {
        // The fragment tagged "login" is waited for before it is read. Its root view is returned
        // so callers can find both buttons and the text.
        waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("login") != null);
        DialogFragment dialog = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("login");
        return dialog.getDialog().findViewById(R.id.tvContent).getRootView();
    }

    @Test
    public void agreeStartsAnalyticsAndOffersLogin() {
        LoginOneActivity login = firstStart();
        consent(login).findViewById(R.id.btnAgreed).performClick();
        // Agreeing removes the fragment tagged "login".
        waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("login") == null);
        assertTrue(EBShareData.getShowPrivate());
        assertTrue(EBShareData.getUMInit());
        View loginBtn = login.findViewById(R.id.loginBtn);
        assertEquals(View.VISIBLE, loginBtn.getVisibility());
        loginBtn.performClick();
        next(login, LoginPhoneNumActivity.class);
    }

    @Test
    public void disagreeClosesTheScreen() {
        LoginOneActivity login = firstStart();
        View prompt = consent(login);
        Dialog dialog = ((DialogFragment) login.getSupportFragmentManager().findFragmentByTag("login")).getDialog();
        // A back press does not dismiss the consent dialog.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        prompt.findViewById(R.id.btnNoAgreed).performClick();
        waitFor(login::isFinishing);
        assertFalse(EBShareData.getShowPrivate());
        assertFalse(EBShareData.getUMInit());
    }

    @Test
    public void agreementLinksOpenRulePages() {
        LoginOneActivity login = firstStart();
        TextView content = consent(login).findViewById(R.id.tvContent);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // Exactly two spans. They are expected in this order: the user agreement page, then the
        // privacy page.
        assertEquals(2, links.length);
        String[] pages = {"pages/user.html", "pages/privacy.html"};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(content);
            // Peeking keeps the intent queued, so next can still start RuleActivity, whose title
            // must match the intent's "title" extra.
            Intent intent = shadowOf(login).peekNextStartedActivity();
            assertEquals(server.baseUrl() + pages[i], intent.getStringExtra("url"));
            RuleActivity rule = next(login, RuleActivity.class);
            assertEquals(intent.getStringExtra("title"),
                    ((TextView) rule.findViewById(R.id.tv_title)).getText().toString());
        }
    }
}
