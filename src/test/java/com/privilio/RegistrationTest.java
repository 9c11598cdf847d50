/*
 * Takes a new account through the gender, profile, first-post and drink-choice screens, then
 * checks the stub server's user record, uploaded files and posts. Other tests start a single
 * screen directly and check that it refuses incomplete input. setUp grants permissions, writes an
 * 8×6 PNG to a temporary folder, points privilio.pick at it and sets a location fix, so album
 * picks and the city lookup have data. Each test stores a sign-in response with saveUserJson
 * before building any activity.
 */
package com.privilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.privilio.app.baseData.EBShareData;
import com.privilio.app.dialog.RegSkipDialog;
import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.SplashActivity;
import com.privilio.jiujian.ui.activity.register.LikeJiuListActivity;
import com.privilio.jiujian.ui.activity.register.RegisterInfoActivity;
import com.privilio.jiujian.ui.activity.register.RegisterPushAct;
import com.privilio.jiujian.ui.activity.register.RegisterSexActivity;
import com.privilio.stubserver.State;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** Registration from the gender step to the main screen, and the inputs it refuses. */
public class RegistrationTest extends AppTestBase {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        File photo = tmp.newFile("me.png");
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", photo);
        System.setProperty("privilio.pick", photo.getAbsolutePath());
        withLocation();
    }

    @Test
    public void newAccountRegistersWithFirstPost() {
        String phone = "13800000801";
        // The sign-in answer is stored as user JSON before the splash runs, and the splash then
        // moves on to the gender step.
        EBShareData.saveUserJson(server.signIn(phone));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        RegisterSexActivity sex = next(splash, RegisterSexActivity.class);
        sex.findViewById(R.id.boyBtn).performClick();
        sex.findViewById(R.id.nextBtn).performClick();

        RegisterInfoActivity info = next(sex, RegisterInfoActivity.class);
        // The avatar is picked only after a CDN token is stored.
        waitFor(() -> !EBShareData.getCdnTokenJson().isEmpty());
        pickFromAlbum(info, R.id.ivTx);
        ((EditText) info.findViewById(R.id.etNc)).setText("小明");
        ((SeekBar) info.findViewById(R.id.sbAge)).setProgress(25);
        // The first service id is typed as the invite code and is stored as the user's leader
        // string.
        int leader = server.state().service.get(0);
        ((EditText) info.findViewById(R.id.etYqm)).setText(String.valueOf(leader));
        // The token is captured here so that the next screen can wait for a fresh one before
        // picking its photo.
        String infoToken = EBShareData.getCdnTokenJson();
        info.findViewById(R.id.okBtn).performClick();

        RegisterPushAct push = next(info, RegisterPushAct.class);
        waitFor(() -> !infoToken.equals(EBShareData.getCdnTokenJson()));
        // The city shown comes from the location fix set in setUp.
        assertEquals("成都市", ((TextView) push.findViewById(R.id.tvCity)).getText().toString());
        pickFromAlbum(push, R.id.tvAdd);
        ((EditText) push.findViewById(R.id.etDes)).setText("第一次来");
        push.findViewById(R.id.okBtn).performClick();

        LikeJiuListActivity like = next(push, LikeJiuListActivity.class);
        // The drink tiles are tapped only after the drink config has loaded.
        waitFor(() -> EBShareData.getjiuConfig() != null && !EBShareData.getjiuConfig().isEmpty());
        for (int id : new int[]{R.id.fl1, R.id.fl2, R.id.fl3, R.id.fl4}) {
            like.findViewById(id).performClick();
        }
        // The fourth pick is refused: three names are shown and three ids sent.
        assertEquals(3, ((TextView) like.findViewById(R.id.tvSelectJiu)).getText().toString().split("、").length);
        like.findViewById(R.id.btnCome).performClick();
        next(like, MainActivity2.class);

        State.User u = server.state().userByPhone(phone);
        assertEquals(1, u.gender);
        assertEquals("小明", u.unick);
        assertEquals(25, u.age);
        assertEquals(String.valueOf(leader), u.leader);
        assertTrue(u.avater.endsWith(".jpg"));
        assertNotNull(server.state().files.get(u.avater));
        // The chosen ids are stored joined with "-", three of them.
        assertEquals(3, u.jiu.split("-").length);
        assertFalse(u.jiu.contains("4"));
        // The loop keeps the last of the user's posts. Only the registration post is expected.
        State.Post post = null;
        for (State.Post p : server.state().posts.values()) {
            if (p.uid == u.id) {
                post = p;
            }
        }
        assertNotNull(post);
        assertEquals("第一次来", post.content);
        assertEquals("成都市", post.city);
        assertEquals(1, post.images.size());
        // Each image entry's imageUrl must be a key in the stub file store.
        assertNotNull(server.state().files.get(String.valueOf(post.images.get(0).get("imageUrl"))));
    }

    @Test
    public void skippingTheFirstPostGoesToDrinks() {
        String phone = "13800000802";
        EBShareData.saveUserJson(server.signIn(phone));
        // The first-post screen is started directly, with no earlier registration steps.
        RegisterPushAct push = Robolectric.buildActivity(RegisterPushAct.class).setup().get();
        push.findViewById(R.id.btnSkip).performClick();
        // Idling attaches the "skip" dialog so it can be found by tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RegSkipDialog skip = (RegSkipDialog) push.getSupportFragmentManager().findFragmentByTag("skip");
        skip.getDialog().findViewById(R.id.btnOk).performClick();
        next(push, LikeJiuListActivity.class);
        // Skipping must leave the user with no post on the server.
        for (State.Post p : server.state().posts.values()) {
            assertFalse(p.uid == server.state().userByPhone(phone).id);
        }
    }

    @Test
    public void nextWithoutGenderIsRefused() {
        EBShareData.saveUserJson(server.signIn("13800000803"));
        RegisterSexActivity sex = Robolectric.buildActivity(RegisterSexActivity.class).setup().get();
        // With no gender chosen, the tap must show a toast and start nothing.
        sex.findViewById(R.id.nextBtn).performClick();
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(sex).getNextStartedActivity());
    }

    @Test
    public void profileWithoutAvatarIsRefused() {
        String phone = "13800000804";
        EBShareData.saveUserJson(server.signIn(phone));
        RegisterInfoActivity info = Robolectric.buildActivity(RegisterInfoActivity.class)
                .setup().get();
        ((EditText) info.findViewById(R.id.etNc)).setText("小红");
        // A nickname without an avatar is refused, and the server's nickname stays null.
        info.findViewById(R.id.okBtn).performClick();
        assertEquals("请完善信息!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getNextStartedActivity());
        assertNull(server.state().userByPhone(phone).unick);
    }

    /** Taps the add-photo view, then the album entry of the photo sheet (privilio.pick answers). */
    private static void pickFromAlbum(Activity screen, int addView) {
        screen.findViewById(addView).performClick();
        // The latest dialog is the photo sheet opened by the tap, and tv_xiangc is its album
        // entry.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_xiangc).performClick();
        // Idling lets the pick be handled before the caller goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
