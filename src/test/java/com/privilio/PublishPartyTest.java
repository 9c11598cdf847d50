/*
 * Tests NewPartyActivity, opened from the home tab, through its pickers and its publish button,
 * then checks the stub server's parties and the user's diamond balance. Each picker is a wheel
 * dialog confirmed with custime_enter. spin() moves a wheel with a synthetic tap below its middle.
 * The place picker is a separate LocationActivity whose result is handed back by hand. Most
 * helpers are static so that other tests in the package can reuse them.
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
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.privilio.app.map.LocationActivity;
import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.activity.party.NewPartyActivity;
import com.privilio.stubserver.State;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Publishing a party from the home tab, its pickers, the weekly quota and the cover upload. */
public class PublishPartyTest extends AppTestBase {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        // Camera, storage and location permissions are granted before any screen opens, so pickers
        // and uploads are not stopped by permission prompts.
        grantAll();
    }

    @Test
    public void hostPublishesAPartyWithEveryPicker() {
        // place() runs as an argument, so the location fix is set before main() signs in.
        NewPartyActivity np = openNewParty(main(place("13920000101")));
        synchronized (server.state()) {
            // The balance is set to 100 under the state lock. Publishing costs 30 here, leaving
            // the 70 checked at the end.
            server.state().userByPhone("13920000101").diamond = 100;
        }
        ((EditText) np.findViewById(R.id.etJieshao)).setText("周五小酌");
        // Harmless mistake: no time and no place yet.
        np.findViewById(R.id.l_botom).performClick();
        assertEquals("请完善发布信息!", ShadowToast.getTextOfLatestToast());
        assertTrue(partiesOf("13920000101").isEmpty());

        pickTime(np);
        pickPlace(np);
        np.findViewById(R.id.rl_renshu).performClick();
        wheel(ShadowDialog.getLatestDialog(), R.id.cus_data, 2);       // 3 people
        np.findViewById(R.id.rl_maidan).performClick();
        wheel(ShadowDialog.getLatestDialog(), R.id.cus_data, 0);       // AA
        np.findViewById(R.id.l_kuaijiejs).performClick();
        wheel(ShadowDialog.getLatestDialog(), R.id.cus_data, 1);       // second phrase
        // The reward picker also shows a "present" dialog fragment on top of it, and that fragment
        // must be confirmed before a reward row can be tapped.
        np.findViewById(R.id.rl_partyreward).performClick();
        Dialog reward = ShadowDialog.getLatestDialog();
        // Idling lets the "present" fragment attach so it can be found by tag.
        idle();
        ((DialogFragment) np.getSupportFragmentManager().findFragmentByTag("present")).getDialog()
                .findViewById(R.id.tv_sure).performClick();
        RecyclerView rewards = reward.findViewById(R.id.verticalRecyclerView);
        // With reward row 2 and 3 people, the labels read 10 per person and 30 in total (10 × 3 =
        // 30). This is the sum deducted from the balance.
        rewards.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.l_bg).performClick();
        reward.findViewById(R.id.custime_enter).performClick();
        assertEquals("每人10", text(np, R.id.tvJuhuijl));
        assertEquals("发布酒局，并支付30", text(np, R.id.tvBotom));

        np.findViewById(R.id.l_botom).performClick();
        waitFor(np::isFinishing);
        assertEquals("酒局发布成功,等待审核", ShadowToast.getTextOfLatestToast());
        State.Party p = partiesOf("13920000101").get(0);
        // Without a photo of the host's own, the party keeps the first preset cover.
        assertEquals(server.state().partyFront.get(0), p.front);   // the preset cover shown first
        assertEquals(1, p.type);
        assertEquals(3, p.num);
        assertEquals(10, p.diamond);
        // The phrase wheel was moved one step, so the intro is partyLang entry 1.
        assertEquals(server.state().cfg.partyLang.get(1), p.into);
        // Room and city come from the place picker's first entry and the device fix.
        assertEquals("春熙路1号", p.room);
        assertEquals("成都市", p.city);
        // The start time is ahead of now because pickTime moves the month wheel forward.
        assertTrue(p.startTime > State.now());
        assertEquals(70, server.state().userByPhone("13920000101").diamond);
    }

    @Test
    public void secondPartyOfTheWeekOffersMembership() {
        MainActivity2 main = main(place("13920000102"));
        NewPartyActivity first = openNewParty(main);
        fill(first);
        first.findViewById(R.id.l_botom).performClick();
        waitFor(first::isFinishing);

        NewPartyActivity second = openNewParty(main);
        fill(second);
        second.findViewById(R.id.l_botom).performClick();
        // The second publish in the same week shows the "dashan" dialog instead of finishing.
        waitFor(() -> second.getSupportFragmentManager().findFragmentByTag("dashan") != null);
        idle();
        ((DialogFragment) second.getSupportFragmentManager().findFragmentByTag("dashan")).getDialog()
                .findViewById(R.id.btnConfirm).performClick();
        // Idling attaches the "equi" offer dialog that confirming "dashan" opens.
        idle();
        DialogFragment offer = (DialogFragment) second.getSupportFragmentManager().findFragmentByTag("equi");
        assertNotNull(offer);
        assertTrue(offer.getDialog().isShowing());
        assertFalse(second.isFinishing());
        // Only the first party reached the server. The refused one left the activity open.
        assertEquals(1, partiesOf("13920000102").size());
    }

    @Test
    public void ownPhotoIsUploadedAsTheCover() throws IOException {
        NewPartyActivity np = openNewParty(main(place("13920000103")));
        // The photo is picked before fill(), so it replaces the preset cover.
        pickPhoto(np);
        fill(np);
        np.findViewById(R.id.l_botom).performClick();
        waitFor(np::isFinishing);
        State.Party p = partiesOf("13920000103").get(0);
        // The stored cover is expected to end in .jpg even though the picked file is a PNG, and it
        // must not be a preset.
        assertTrue(p.front.endsWith(".jpg"));
        assertFalse(server.state().partyFront.contains(p.front));
        // The cover key must also exist in the stub server's file store, which shows the upload
        // took place.
        assertNotNull(server.state().files.get(p.front));
    }

    // ---- helpers ----

    static void grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Sets the device's location fix and hands the phone on.
     */
    static String place(String phone) {
        withLocation();
        return phone;
    }

    static NewPartyActivity openNewParty(MainActivity2 main) {
        // iv_adparty lives in the view of the "TAB0" fragment, so that tab's view must already
        // exist.
        main.getSupportFragmentManager().findFragmentByTag("TAB0").getView()
                .findViewById(R.id.iv_adparty).performClick();
        return next(main, NewPartyActivity.class);
    }

    /** The fewest fields: time, place, head count, no reward and an intro. */
    static void fill(NewPartyActivity np) {
        pickTime(np);
        pickPlace(np);
        np.findViewById(R.id.rl_renshu).performClick();
        // One step on the head-count wheel. Row 0 of the reward list is the choice with no reward.
        wheel(ShadowDialog.getLatestDialog(), R.id.cus_data, 1);
        np.findViewById(R.id.rl_partyreward).performClick();
        Dialog reward = ShadowDialog.getLatestDialog();
        idle();
        RecyclerView rewards = reward.findViewById(R.id.verticalRecyclerView);
        rewards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.l_bg).performClick();
        reward.findViewById(R.id.custime_enter).performClick();
        ((EditText) np.findViewById(R.id.etJieshao)).setText("来喝一杯");
    }

    /** The first half hour of next month: always ahead. */
    static void pickTime(NewPartyActivity np) {
        np.findViewById(R.id.rl_party_time).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // One step on the month wheel moves the time into the next month.
        spin(d.findViewById(R.id.cus_month), 1);
        d.findViewById(R.id.custime_enter).performClick();
    }

    /** The place picker with the device's fix; its first entry is sent back. */
    static void pickPlace(Activity from) {
        from.findViewById(R.id.rl_dizhi).performClick();
        // Peeking leaves the recorded start in place for next() and keeps its intent as the
        // request for receiveResult.
        waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
        LocationActivity loc = next(from, LocationActivity.class);
        // The list must have at least one entry before tv_send is tapped, since that entry is what
        // is sent back.
        waitFor(() -> ((ListView) loc.findViewById(R.id.lvLocation)).getCount() > 0);
        loc.findViewById(R.id.tv_send).performClick();
        // The location result code and intent are delivered to the caller as its activity result.
        shadowOf(from).receiveResult(request, shadowOf(loc).getResultCode(), shadowOf(loc).getResultIntent());
    }

    private void pickPhoto(NewPartyActivity np) throws IOException {
        File photo = tmp.newFile("cover.png");
        // An 8×6 RGB PNG in the temporary folder is enough to serve as a picked image.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", photo);
        // The privilio.pick property is set to the file's path before the album entry is tapped.
        System.setProperty("privilio.pick", photo.getAbsolutePath());
        // The album is opened only once a CDN token is stored.
        waitFor(() -> !com.privilio.app.baseData.EBShareData.getCdnTokenJson().isEmpty());
        np.findViewById(R.id.iv_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_xiangc).performClick();
        // Idling lets the handling of the pick run before fill() continues.
        idle();
    }

    /** Turns a wheel dialog's wheel by {@code steps} entries and confirms. */
    static void wheel(Dialog d, int wheelId, int steps) {
        spin(d.findViewById(wheelId), steps);
        d.findViewById(R.id.custime_enter).performClick();
    }

    /** A tap on the entry {@code steps} below the middle one, which moves the wheel to it. */
    static void spin(WheelView w, int steps) {
        // Zero steps sends no touch at all.
        if (steps == 0) {
            return;
        }
        // The height is read from the layout before measure(), and the measured height divided by
        // 5 is taken as one entry's height. Example: height 250 and measured 250 with steps 2
        // gives y = 125 + 2 × 50 = 225.
        int height = w.getHeight();
        w.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        float y = height / 2f + steps * (w.getMeasuredHeight() / 5f);
        // Down and up share the same position and are 50 ms apart, so they form a short tap rather
        // than a drag. x = 10 simply lies inside the wheel.
        long t = SystemClock.uptimeMillis();
        w.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        w.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
    }

    static List<State.Party> partiesOf(String phone) {
        // The parties map is iterated under the state lock. Order follows the map, and the callers
        // use get(0) only when one party is expected.
        synchronized (server.state()) {
            int uid = server.state().userByPhone(phone).id;
            List<State.Party> out = new ArrayList<>();
            for (State.Party p : server.state().parties.values()) {
                if (p.uid == uid) {
                    out.add(p);
                }
            }
            return out;
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
