package com.privilio;

import com.privilio.jiujian.ui.SplashActivity;
import com.privilio.jiujian.ui.activity.login.LoginOneActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** S1: start-up routing from the launcher. */
public class StartupTest extends AppTestBase {

    @Test
    public void freshInstallOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(splash, LoginOneActivity.class);
    }
}
