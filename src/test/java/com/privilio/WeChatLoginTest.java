/*
 * Drives WeChat login under Robolectric by building WXEntryActivity from a faked WeChat auth reply
 * and following the screens it opens. bindPhone stores a WeChat profile for an auth code in the
 * server state, ticks the rules on the bind page, and takes the other-login route to the
 * phone-number page. It then asks for an SMS code and types the code the server last sent into the
 * verification view. The two bind tests differ only in whether the phone was registered first.
 * Server state is read under a lock on that object, the same lock Payment.markPaid takes.
 */
package com.privilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;


import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.activity.login.LoginCodeActivity;
import com.privilio.jiujian.ui.activity.login.OneClickBindActivity;
import com.privilio.jiujian.ui.activity.login.OneClickLoginPhoneNumActivity;
import com.privilio.jiujian.ui.activity.register.RegisterSexActivity;
import com.privilio.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

/** WeChat login, then binding a phone through the SMS-code fallback. */
public class WeChatLoginTest extends AppTestBase {

    @Test
    public void newWeChatUserBindsPhoneAndRegisters() {
        String phone = "13900000501";
        // Each test uses its own phone, auth code and openid, so their records in the shared
        // server state do not collide.
        LoginCodeActivity code = bindPhone("wx-code-501", "openid-501", phone);
        // The default of -1 makes a missing "type" extra fail this check rather than match by
        // chance.
        assertEquals(2, code.getIntent().getIntExtra("type", -1));
        next(code, RegisterSexActivity.class);
        String platInfo;
        synchronized (server.state()) {
            platInfo = server.state().userByPhone(phone).platInfo;
        }
        assertNotNull(platInfo);
        // Finding the openid inside the stored platform info shows that the profile seeded in
        // bindPhone reached the new user's record.
        assertTrue(platInfo, platInfo.contains("\"openid\":\"openid-501\""));
    }

    @Test
    public void registeredPhoneGoesToMainScreen() {
        String phone = "13900000502";
        // Registering the phone first is the only difference from the test above, and it sends the
        // same bind flow to the main screen instead of the sex page.
        registered(phone);
        next(bindPhone("wx-code-502", "openid-502", phone), MainActivity2.class);
    }

    @Test
    public void refusedAuthorisationAsksNothing() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp, WXEntryActivity.class)).setup().get();
        // The check for a started activity is made only once the activity is finishing.
        waitFor(wx::isFinishing);
        assertNull(shadowOf(wx).getNextStartedActivity());
    }

    /** WeChat hands back an auth code; the bind page's one-tap fails, so the user enters the phone. */
    private LoginCodeActivity bindPhone(String authCode, String openid, String phone) {
        Map<String, Object> profile = new HashMap<>();
        profile.put("openid", openid);
        profile.put("unionid", "union-" + openid);
        profile.put("nickname", "wx user");
        profile.put("headimgurl", "");
        profile.put("sex", 1);
        synchronized (server.state()) {
            server.state().wxCodes.put(authCode, profile);
        }
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = authCode;
        resp.state = "wechat_sdk_demo_test";
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp, WXEntryActivity.class)).setup().get();

        OneClickBindActivity bind = next(wx, OneClickBindActivity.class);
        ((CheckBox) bind.findViewById(R.id.cb_rule)).setChecked(true);
        bind.findViewById(R.id.loginotherBtn).performClick();

        OneClickLoginPhoneNumActivity phoneNum = next(bind, OneClickLoginPhoneNumActivity.class);
        ((EditText) phoneNum.findViewById(R.id.et_phoneNum)).setText(phone);
        ((CheckBox) phoneNum.findViewById(R.id.cb_rule)).setChecked(true);
        phoneNum.findViewById(R.id.getCodeBtn).performClick();

        LoginCodeActivity code = next(phoneNum, LoginCodeActivity.class);
        String sms = server.lastSmsCode(phone);
        for (char c : sms.toCharArray()) {
            code.findViewById(R.id.verificationView).dispatchKeyEvent(
                    new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + c - '0'));
        }
        return code;
    }
}
