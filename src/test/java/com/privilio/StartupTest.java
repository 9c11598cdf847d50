package com.privilio;

import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.privilio.app.baseData.EBShareData;
import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.SplashActivity;
import com.privilio.jiujian.ui.activity.login.LoginOneActivity;
import com.privilio.jiujian.ui.activity.register.RegisterInfoActivity;
import com.privilio.stubserver.State;

import org.junit.Test;
import org.robolectric.Robolectric;

/** S1: start-up routing from the launcher. */
public class StartupTest extends AppTestBase {

    @Test
    public void freshInstallOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(splash, LoginOneActivity.class);
    }

    @Test
    public void registeredUserOpensMainScreen() {
        signInWithProfile("13800010001", 1, "酒友0001", "avatar.png", "1");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(splash, MainActivity2.class);
    }

    @Test
    public void missingNicknameOpensRegisterInfo() {
        signInWithProfile("13800010002", 2, null, null, null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(splash, RegisterInfoActivity.class);
    }

    @Test
    public void unknownTokenReturnsToLogin() {
        String phone = "13800010003";
        signInWithProfile(phone, 1, "酒友0003", "avatar.png", "1");
        // Signing in again elsewhere replaces the stored token on the server: token_login answers
        // with a session code (event 18).
        server.signIn(phone);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(splash, LoginOneActivity.class);
        assertTrue(TextUtils.isEmpty(EBShareData.getUserJson()));
    }

    /** Fills the account's profile and stores its login the way the app does after login. */
    private static void signInWithProfile(String phone, int gender, String nick, String avatar, String jiu) {
        server.signIn(phone);
        State.User user = server.state().userByPhone(phone);
        user.gender = gender;
        user.unick = nick;
        user.avater = avatar;
        user.jiu = jiu;
        EBShareData.saveUserJson(server.signIn(phone));
    }
}
