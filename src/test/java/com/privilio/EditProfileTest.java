/*
 * Drives the profile edit screen, reached from the my tab's edit button, against the stub server.
 * Each test opens it through edit(), changes fields through child screens, dialogs and the photo
 * picker, then checks both the server's live user record and the labels on the edit screen. A
 * child screen's result goes back to the edit screen only through back(), which needs the child to
 * have finished first. The tests also rely on the EBShareData store: edit() waits for its profile
 * and CDN token entries, and the last test empties the profile entry on purpose.
 */
package com.privilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;

import com.privilio.app.baseData.EBShareData;
import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.activity.my.UpdateNameActivity;
import com.privilio.jiujian.ui.activity.my.UserInfoSettingActivity;
import com.privilio.jiujian.ui.activity.my.UserSignatureActivity;
import com.privilio.jiujian.ui.activity.register.LikeJiuListActivity;
import com.privilio.stubserver.State;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** Editing the own profile from the my tab. */
public class EditProfileTest extends AppTestBase {

    /**
     * A fresh folder per test, which JUnit deletes afterwards; it holds the picture the avatar
     * step picks.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        ProfileTest.located();
    }

    /**
     * Opens the edit screen for the user with this phone, the my tab first and then its edit
     * button. It returns only after the profile JSON is cached and, once the edit screen exists,
     * the CDN token too, so callers start with both in EBShareData.
     */
    private static UserInfoSettingActivity edit(String phone) {
        MainActivity2 main = main(phone);
        main.findViewById(R.id.footer_my).performClick();
        waitFor(() -> !EBShareData.getUserInfoJson().isEmpty());
        main.findViewById(R.id.iv_xiug).performClick();
        UserInfoSettingActivity edit = next(main, UserInfoSettingActivity.class);
        waitFor(() -> !EBShareData.getCdnTokenJson().isEmpty());
        return edit;
    }

    /** Hands a finished child screen's result back to the screen that started it. */
    private static void back(Activity parent, Activity child) {
        // Only a finished child has its final result; the assertion fails the test if the child
        // stayed open. The parent then receives the child's result code and data as if Android had
        // returned them.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(new Intent(parent, child.getClass()), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
    }

    @Test
    public void nameSignatureAgeDrinksAndAvatar() throws IOException {
        String phone = "13960000401";
        UserInfoSettingActivity edit = edit(phone);
        // The server's live record for this user; the waits below read its fields as the edit
        // screen's requests change them.
        State.User me = server.state().userByPhone(phone);

        edit.findViewById(R.id.ll_nc).performClick();
        UpdateNameActivity name = next(edit, UpdateNameActivity.class);
        ((EditText) name.findViewById(R.id.et_name)).setText("");
        // An empty nickname is refused: a toast asks for one and the name screen stays open.
        name.findViewById(R.id.tv_sure).performClick();
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());
        ((EditText) name.findViewById(R.id.et_name)).setText("小酒");
        name.findViewById(R.id.tv_sure).performClick();
        // With a nickname set the name screen finishes, and once its result is handed on, both the
        // server record and the tvNc label must show the new name.
        back(edit, name);
        waitFor(() -> "小酒".equals(me.unick) && "小酒".equals(text(edit, R.id.tvNc)));

        // The signature takes the same child-screen route; only the server's copy is checked.
        edit.findViewById(R.id.ll_sign).performClick();
        UserSignatureActivity sign = next(edit, UserSignatureActivity.class);
        ((EditText) sign.findViewById(R.id.et_des)).setText("只喝啤酒");
        sign.findViewById(R.id.tv_sure).performClick();
        back(edit, sign);
        waitFor(() -> "只喝啤酒".equals(me.sign));

        edit.findViewById(R.id.ll_bir).performClick();
        // The age picker is a DialogFragment tagged "age", and its dialog can only be read once
        // the fragment has been added.
        waitFor(() -> edit.getSupportFragmentManager().findFragmentByTag("age") != null);
        Dialog age = ((DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("age")).getDialog();
        SeekBar bar = age.findViewById(R.id.sbAge);
        bar.setProgress(31);
        // setProgress fires no touch callbacks, so the stop-tracking callback is called by hand,
        // as a finished drag would. The value 31 must then reach the server and show as 31岁.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        age.findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> me.age == 31 && "31岁".equals(text(edit, R.id.tvBir)));

        edit.findViewById(R.id.ll_like_jiu).performClick();
        LikeJiuListActivity drinks = next(edit, LikeJiuListActivity.class);
        // The drink tags are tapped only once the drink config is cached in EBShareData.
        waitFor(() -> EBShareData.getjiuConfig() != null && !EBShareData.getjiuConfig().isEmpty());
        drinks.findViewById(R.id.fl2).performClick();
        drinks.findViewById(R.id.fl3).performClick();
        drinks.findViewById(R.id.btnCome).performClick();
        // back() needs a finished child, so the drinks screen's save is awaited first. Tapping the
        // second and third tags stores "2-3" on the server and lists two names on the edit screen,
        // split on 、.
        waitFor(drinks::isFinishing);
        back(edit, drinks);
        assertEquals("2-3", me.jiu);
        assertEquals(2, text(edit, R.id.tvLikeJiu).split("、").length);

        // A 6×6 RGB PNG in the temporary folder is the picture to pick; its path goes out through
        // the privilio.pick system property.
        File photo = tmp.newFile("face.png");
        ImageIO.write(new BufferedImage(6, 6, BufferedImage.TYPE_INT_RGB), "png", photo);
        System.setProperty("privilio.pick", photo.getAbsolutePath());
        // With camera and storage permission already granted, the photo row leads to the picker
        // dialog without a permission request, unlike the next test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The avatar value before the change. The wait ends once the server holds a different one,
        // and that new value must be a key in the server's stored files.
        String before = me.avater;
        edit.findViewById(R.id.ll_photo).performClick();
        // tv_xiangc is an option of the most recent dialog, the one the photo row just opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_xiangc).performClick();
        waitFor(() -> !before.equals(me.avater));
        assertNotNull(server.state().files.get(me.avater));
    }

    @Test
    public void photoPermissionAnswerLeavesRegionAlone() {
        // Nothing is granted here, so tapping the photo row makes the screen ask for permissions.
        UserInfoSettingActivity edit = edit("13960000402");
        String region = text(edit, R.id.tvDiqu);
        edit.findViewById(R.id.ll_photo).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(edit).getLastRequestedPermission();
        assertTrue(asked.requestedPermissions.length > 0);
        // Every requested permission is answered as denied, one result per permission, and the
        // region label must keep the text it had before.
        int[] denied = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        edit.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertEquals(region, text(edit, R.id.tvDiqu));
    }

    @Test
    public void editScreenOpensBeforeTheProfileIsCached() {
        MainActivity2 main = main("13960000403");
        main.findViewById(R.id.footer_my).performClick();
        answered();
        // The cached profile is emptied after the my tab has loaded, so the edit screen opens with
        // no profile in EBShareData.
        EBShareData.saveUserInfoJson(null);
        main.findViewById(R.id.iv_xiug).performClick();
        UserInfoSettingActivity edit = next(main, UserInfoSettingActivity.class);
        // The profile has to come back from the server: the wait ends when the cache holds text
        // built from this user's phone, and the edit screen must still be open.
        waitFor(() -> EBShareData.getUserInfoJson().contains("t13960000403"));
        assertFalse(edit.isFinishing());
    }
}
