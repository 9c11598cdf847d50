package com.privilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privilio.app.Api;
import com.privilio.app.baseData.EBShareData;
import com.privilio.app.socket.SocketClient;
import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.SplashActivity;
import com.privilio.stubserver.State;
import com.privilio.stubserver.StubServer;
import com.privilio.testhost.AppRunner;
import com.qiniu.android.collect.Config;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zhouyou.http.EasyHttp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * The app as a user meets it: one server stand-in on loopback for the sandbox, the server
 * setting pointed at it, and helpers that wait for replies and follow the screens the app starts.
 */
@RunWith(AppRunner.class)
public abstract class AppTestBase {
    protected static final StubServer server = AppRunner.SERVER;

    static {
        // Qiniu's SDK would post its upload records to its log host; no run calls an outside host.
        Config.isRecord = false;
    }

    /** Screens of earlier tests are never destroyed: each test starts with a new event bus. */
    @Before
    public void freshEventBus() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** No reply, socket or setting of this test reaches the next one. */
    @After
    public void drain() {
        answered();
        System.clearProperty("privilio.location");
        System.clearProperty("privilio.pick");
        SocketClient.getInstance().close();
    }

    /** Runs the main looper until the condition holds; replies arrive from OkHttp's threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text a screen's view shows. */
    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A finger's tap on {@code child}: down and up at its centre, handed to {@code parent} as the screen does. */
    protected static void tap(ViewGroup parent, View child) {
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            parent.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The location fix the device reports (the privilio.location setting of the Baidu stand-in). */
    protected static void withLocation() {
        System.setProperty("privilio.location", "30.66,104.07,中国,四川省,成都市,锦江区,春熙路1号");
    }

    /** Waits until every request sent so far is answered and its reply handled. */
    protected static void answered() {
        waitFor(() -> EasyHttp.getOkHttpClient().dispatcher().runningCallsCount() == 0);
    }

    /** An account that has finished registration. */
    protected static State.User registered(String phone) {
        server.signIn(phone);
        synchronized (server.state()) {
            State.User u = server.state().userByPhone(phone);
            u.gender = 1;
            u.unick = "t" + phone;
            u.avater = "a.jpg";
            u.jiu = "1";
            return u;
        }
    }

    /** A registered user's start: the launcher opens the main screen and its socket logs in. */
    protected static MainActivity2 main(String phone) {
        answered();
        registered(phone);
        EBShareData.saveUserJson(server.signIn(phone));
        MainActivity2 main = next(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity2.class);
        // Its socket is up once its replies are in, so none reaches a later test.
        waitFor(() -> server.state().userByPhone(phone).online);
        return main;
    }

    /** The intent WeChat sends back to {@code target}: the reply through the SDK's channel, from WeChat's package. */
    protected static Intent fromWeChat(BaseResp resp, Class<? extends Activity> target) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = target.getName();
        args.content = "weixin://sendresp?appid=" + Api.WX_APP_ID;
        args.bundle = bundle;
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return intent;
    }

    /** Waits for {@code from} to start a screen, checks it is {@code type} and opens it. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent.getComponent());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
