/*
 * Runs the app from its launcher under Robolectric and follows each screen it opens, then reports
 * where it settled. With the property set, a registered account is signed in first so the launcher
 * finds a stored session. The loop builds each started activity from its intent and ends once 3
 * seconds pass with no new one. The last screen's visible texts, and those of a showing dialog,
 * are printed, and its view tree is drawn into target/start.png.
 */
package com.privilio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privilio.app.baseData.EBShareData;
import com.privilio.jiujian.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (README): MyApplication and the launcher under Robolectric against the server
 * stand-in; follows the screens the app opens, prints the reached screen's texts and writes
 * target/start.png. With -Dstart.user=PHONE the app starts logged in to a registered account.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTestBase {

    @Test
    public void start() throws Exception {
        // An empty default means the app starts with no stored session.
        String phone = System.getProperty("start.user", "");
        if (!phone.isEmpty()) {
            registered(phone);
            EBShareData.saveUserJson(server.signIn(phone));
        }
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        long quiet = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < quiet) {
            waitFor(() -> true);
            Intent intent = shadowOf(screen).getNextStartedActivity();
            if (intent != null) {
                screen = open(intent);
                // Each new screen restarts the 3-second quiet window, so a chain of redirects is
                // followed to its end.
                quiet = System.currentTimeMillis() + 3000;
            }
            Thread.sleep(20);
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            printTexts(dialog.getWindow().getDecorView());
        }
        // Bitmap.createBitmap rejects a zero width or height, so a screen that was never laid out
        // still gets a 1×1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // asSubclass throws if the intent names a class that is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        // Built with the intent, so the new screen sees the extras it was started with.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses are printed too; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
