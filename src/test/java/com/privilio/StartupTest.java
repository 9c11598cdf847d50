/*
 * Checks which screen the splash opens in each start-up case: no stored session, a valid session,
 * an account without a nickname, a session the server no longer accepts, and a server that cannot
 * be reached. Each case prepares the server state or the stored user before the splash is built,
 * and next() checks the screen started from it.
 */
package com.privilio;

import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.privilio.app.baseData.EBShareData;
import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.SplashActivity;
import com.privilio.jiujian.ui.activity.login.LoginOneActivity;
import com.privilio.jiujian.ui.activity.register.RegisterInfoActivity;
import com.privilio.stubserver.State;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Start-up routing from the launcher. */
public class StartupTest extends AppTestBase {

    @Test
    public void freshInstallOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(splash, LoginOneActivity.class);
    }

    @Test
    public void registeredUserOpensMainScreen() {
        registered("13800010001");
        // Storing the sign-in answer gives the splash a session to check.
        EBShareData.saveUserJson(server.signIn("13800010001"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(splash, MainActivity2.class);
    }

    @Test
    public void missingNicknameOpensRegisterInfo() {
        State.User user = registered("13800010002");
        synchronized (server.state()) {
            // Changed under the state's lock, as the other writes to the shared state are.
            user.unick = null;
        }
        EBShareData.saveUserJson(server.signIn("13800010002"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(splash, RegisterInfoActivity.class);
    }

    @Test
    public void unknownTokenReturnsToLogin() {
        String phone = "13800010003";
        registered(phone);
        EBShareData.saveUserJson(server.signIn(phone));
        // Signing in again elsewhere replaces the stored token on the server: token_login answers
        // with a session code (event 18).
        server.signIn(phone);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(splash, LoginOneActivity.class);
        // The refused session is also wiped from local storage.
        assertTrue(TextUtils.isEmpty(EBShareData.getUserJson()));
    }

    @Test
    public void unreachableServerOpensLogin() {
        String base = EasyHttp.getBaseUrl();
        // Nothing normally listens on port 1 of the loopback address, so each request fails; the
        // base URL is restored in finally so later tests reach the server even if this one fails.
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:1/");
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            next(splash, LoginOneActivity.class);
        } finally {
            EasyHttp.getInstance().setBaseUrl(base);
        }
    }
}
