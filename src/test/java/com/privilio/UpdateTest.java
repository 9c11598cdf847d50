/*
 * Publishes a newer build on the server, starts from the splash to the login screen, and checks
 * that the update dialog names the new version. Agreeing downloads the exact published bytes into
 * the app's downloads folder, after which the xzdzcw message is expected.
 */
package com.privilio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.privilio.app.baseData.EBShareData;
import com.privilio.jiujian.ui.SplashActivity;
import com.privilio.jiujian.ui.activity.login.LoginOneActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The update check on the login screen. */
public class UpdateTest extends AppTestBase {

    @After
    public void unpublish() {
        // The server state outlives a test, so the published version and archive are withdrawn to
        // keep other tests from being offered an update.
        server.state().cfg.version = "0";
        server.state().apkKey = null;
    }

    /** The app is 1.0.0 (manifest); the server offers 1.0.1. */
    @Test
    public void newerVersionOffersUpdateAndDownloads() throws Exception {
        // Any bytes serve, since they are only compared after the download.
        byte[] apk = "not really an apk".getBytes(StandardCharsets.UTF_8);
        server.state().publishApk("1.0.1", apk);
        EBShareData.saveShowPrivate(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LoginOneActivity login = next(splash, LoginOneActivity.class);

        waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("update") != null);
        DialogFragment dialog = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("update");
        TextView version = dialog.getDialog().findViewById(R.id.tvVersion);
        assertTrue(version.getText().toString().contains("1.0.1"));
        dialog.getDialog().findViewById(R.id.btnAgreed).performClick();

        // Downloaded; an archive not signed like this app is refused rather than installed.
        waitFor(() -> login.getString(R.string.xzdzcw).equals(ShadowToast.getTextOfLatestToast()));
        // The download is expected under jiujian.apk in the external downloads directory.
        File file = new File(login.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "jiujian.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }
}
