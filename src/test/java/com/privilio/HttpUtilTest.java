/*
 * Calls HttpUtil directly against the stub server with a listener that stores, in reply, either
 * the reply text or "failure " followed by the exception. One test checks that a reply carrying
 * code -2 reaches onSuccess while no SYHBaseEvent is posted on EventBus. The other points the base
 * URL at an HTML page and expects onFailure.
 */
package com.privilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.privilio.app.bean.socket.SYHBaseEvent;
import com.privilio.app.utils.HttpUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** HttpUtil's reply handling: a reply without a session code reaches the caller, a page that is no JSON its failure. */
public class HttpUtilTest extends AppTestBase {

    /**
     * Keeps the last SYHBaseEvent posted on the default EventBus while registered; null means none
     * arrived.
     */
    private final Catcher events = new Catcher();
    private String reply;

    public static class Catcher {
        SYHBaseEvent last;

        @Subscribe
        public void on(SYHBaseEvent e) {
            last = e;
        }
    }

    private final HttpUtil.HttpListener listener = new HttpUtil.HttpListener() {
        @Override
        public void onSuccess(String result) {
            reply = result;
        }

        @Override
        public void onFailure(ApiException e) {
            reply = "failure " + e;
        }
    };

    /**
     * Unregisters the catcher after each test so it cannot receive events from later tests.
     */
    @After
    public void unregister() {
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void otherCodeReachesListener() throws JSONException {
        EventBus.getDefault().register(events);
        Map<String, String> p = new HashMap<>();
        p.put("mod", "account");
        p.put("act", "get_code");
        p.put("uphone", "123");
        // A code request for the phone "123" is answered with code "-2"; the listener must get
        // that reply, and events.last must stay null.
        HttpUtil.getHttp(p, listener);
        waitFor(() -> reply != null);
        assertEquals("-2", new JSONObject(reply).getString("code"));
        assertNull(events.last);
    }

    @Test
    public void htmlPageReachesFailure() {
        String base = EasyHttp.getBaseUrl();
        // The base URL now points at an HTML page, whose body is no JSON. The finally block
        // restores the earlier base URL so later calls reach the stub API again.
        EasyHttp.getInstance().setBaseUrl(server.baseUrl() + "pages/user.html");
        try {
            Map<String, String> p = new HashMap<>();
            p.put("mod", "account");
            p.put("act", "init_cfg");
            HttpUtil.postHttp(p, listener);
            waitFor(() -> reply != null);
        } finally {
            EasyHttp.getInstance().setBaseUrl(base);
        }
        assertTrue(reply.startsWith("failure"));
    }
}
