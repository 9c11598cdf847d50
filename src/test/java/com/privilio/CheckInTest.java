/*
 * Robolectric tests drive check-in from the drinking tab of MainActivity2, then check the sign the
 * stub server keeps for that user. Each test opens SignActivity and fills it from three sources:
 * the place from LocationActivity, the detail address from SignAddressActivity and the phrase from
 * a wheel dialog. The child screens are opened for a result, so after each one finishes, back must
 * hand its result to the sign screen before that screen is read. confirmLeave works the leave
 * button and its confirmation dialog, and pickPlace takes the first place on the map screen. Each
 * test uses its own phone number, so the sign looked up by user id belongs to that test alone.
 */
package com.privilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.contrarywind.view.WheelView;
import com.privilio.app.map.LocationActivity;
import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.activity.home.SignActivity;
import com.privilio.jiujian.ui.activity.home.SignAddressActivity;
import com.privilio.stubserver.State;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Check in at a venue picked on the map, with a detail address and a phrase, and leave again. */
public class CheckInTest extends AppTestBase {

    @Before
    public void fix() {
        // Every test here opens the map picker or checks in with a place, so withLocation is
        // called before each one.
        withLocation();
    }

    @Test
    public void checkInAtPickedPlaceThenLeave() {
        MainActivity2 main = main("13910000021");
        View jiu = main.getSupportFragmentManager().findFragmentByTag("JIU").getView();
        // The not-checked-in panel must be visible before btnSign is tapped; it shows that the tab
        // has loaded this user's state with no check-in yet.
        waitFor(() -> jiu.findViewById(R.id.linOnAndNoSgin).getVisibility() == View.VISIBLE);
        jiu.findViewById(R.id.btnSign).performClick();
        SignActivity sign = next(main, SignActivity.class);

        sign.findViewById(R.id.tv_botom).performClick();
        // Submitting before any place, detail or phrase is set leaves the screen open with this
        // toast, so the check is confirmed before anything is filled.
        assertEquals("请完善签到设置", ShadowToast.getTextOfLatestToast());

        // The place: searched by name on the map screen.
        sign.findViewById(R.id.rl_address1).performClick();
        LocationActivity loc = next(sign, LocationActivity.class);
        ListView list = loc.findViewById(R.id.lvLocation);
        // The list must fill before the search is typed; typing the name then has to narrow it to
        // exactly one row, the row tv_send sends.
        waitFor(() -> list.getAdapter().getCount() > 0);
        ((EditText) loc.findViewById(R.id.et_search)).setText("春熙路");
        waitFor(() -> list.getAdapter().getCount() == 1);
        loc.findViewById(R.id.tv_send).performClick();
        // Without back the sign screen never receives the chosen place, and tvDw would not show
        // it.
        back(sign, loc);
        assertEquals("春熙路1号", ((TextView) sign.findViewById(R.id.tvDw)).getText().toString());

        // The detail address: typed, cleared, typed again.
        sign.findViewById(R.id.rl_address2).performClick();
        SignAddressActivity detail = next(sign, SignAddressActivity.class);
        EditText et = detail.findViewById(R.id.etAds);
        et.setText("3号包间");
        detail.findViewById(R.id.iv_delete).performClick();
        // The field is checked empty before the final room is typed, so the stored room below
        // proves only the second text was kept.
        assertEquals("", et.getText().toString());
        et.setText("8号桌");
        detail.findViewById(R.id.tv_sure).performClick();
        back(sign, detail);

        // The phrase: the second system phrase from the wheel.
        sign.findViewById(R.id.btnQuickJiu).performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((WheelView) wheel.findViewById(R.id.cus_data)).setCurrentItem(1);
        wheel.findViewById(R.id.custime_enter).performClick();
        assertEquals("不醉不归", ((TextView) sign.findViewById(R.id.tvJiuyu)).getText().toString());

        sign.findViewById(R.id.tv_botom).performClick();
        // The screen finishing marks the accepted check-in, so the toast and the stored sign are
        // read only after it.
        waitFor(sign::isFinishing);
        assertEquals("签到成功！", ShadowToast.getTextOfLatestToast());
        // The sign is keyed by user id, found through the phone number; the latitude is compared
        // within 1e-6.
        State.Sign g = server.state().signs.get(server.state().userByPhone("13910000021").id);
        assertEquals("四川省", g.province);
        assertEquals("成都市", g.city);
        assertEquals("春熙路1号", g.address);
        assertEquals("8号桌", g.room);
        assertEquals("不醉不归", g.jiulang);
        assertEquals(30.66, g.lat, 1e-6);

        // Checked in: the tab shows the place; tapping it opens the settings again to leave.
        waitFor(() -> "春熙路1号".equals(((TextView) jiu.findViewById(R.id.tvLocationInfo)).getText().toString())
                && jiu.findViewById(R.id.linOnAndNoSgin).getVisibility() == View.GONE);
        // While checked in, tapping the location row opens SignActivity again with the place
        // already filled.
        jiu.findViewById(R.id.consLocation).performClick();
        SignActivity again = next(main, SignActivity.class);
        assertEquals("春熙路1号", ((TextView) again.findViewById(R.id.tvDw)).getText().toString());
        // Checking in again from there keeps the room the screen shows.
        again.findViewById(R.id.tv_botom).performClick();
        waitFor(again::isFinishing);
        // signs is read again after the second submit, and the room must still be the one typed
        // earlier even though no detail screen was opened.
        State.Sign g2 = server.state().signs.get(g.uid);
        assertEquals("8号桌", g2.room);
        jiu.findViewById(R.id.consLocation).performClick();
        SignActivity leave = next(main, SignActivity.class);
        confirmLeave(leave);
        waitFor(leave::isFinishing);
        assertEquals("退出成功！", ShadowToast.getTextOfLatestToast());
        // g2 was taken before leaving, so this passes only if leaving sets status to 1 on that
        // same stored object rather than replacing it.
        assertEquals(1, g2.status);
        waitFor(() -> jiu.findViewById(R.id.linOnAndNoSgin).getVisibility() == View.VISIBLE);
    }

    @Test
    public void leavingWithoutCheckInShowsServerMessage() {
        MainActivity2 main = main("13910000022");
        View jiu = main.getSupportFragmentManager().findFragmentByTag("JIU").getView();
        waitFor(() -> jiu.findViewById(R.id.linOnAndNoSgin).getVisibility() == View.VISIBLE);
        jiu.findViewById(R.id.btnSign).performClick();
        SignActivity sign = next(main, SignActivity.class);
        confirmLeave(sign);
        // The toast follows the server reply, so it is waited for rather than read at once, and
        // the screen must stay open.
        waitFor(() -> "你还没有签到".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!sign.isFinishing());
    }

    @Test
    public void cancelledPickerKeepsNoPlace() {
        MainActivity2 main = main("13910000023");
        View jiu = main.getSupportFragmentManager().findFragmentByTag("JIU").getView();
        jiu.findViewById(R.id.btnSign).performClick();
        SignActivity sign = next(main, SignActivity.class);
        sign.findViewById(R.id.rl_address1).performClick();
        LocationActivity loc = next(sign, LocationActivity.class);
        // tv_tuic closes the map screen without picking, and back still passes on whatever result
        // it left.
        loc.findViewById(R.id.tv_tuic).performClick();
        back(sign, loc);
        sign.findViewById(R.id.tv_botom).performClick();
        // With no place chosen, submitting gives the same toast as before any setting was made.
        assertEquals("请完善签到设置", ShadowToast.getTextOfLatestToast());
        // signs has no entry for this user id, so the refused submit stored nothing.
        assertNull(server.state().signs.get(server.state().userByPhone("13910000023").id));
    }

    @Test
    public void pickingThePlaceAgainDropsTheRoom() {
        MainActivity2 main = main("13910000024");
        View jiu = main.getSupportFragmentManager().findFragmentByTag("JIU").getView();
        waitFor(() -> jiu.findViewById(R.id.linOnAndNoSgin).getVisibility() == View.VISIBLE);
        jiu.findViewById(R.id.btnSign).performClick();
        SignActivity sign = next(main, SignActivity.class);
        pickPlace(sign);
        sign.findViewById(R.id.rl_address2).performClick();
        SignAddressActivity detail = next(sign, SignAddressActivity.class);
        ((EditText) detail.findViewById(R.id.etAds)).setText("8号桌");
        detail.findViewById(R.id.tv_sure).performClick();
        back(sign, detail);
        pickPlace(sign);
        // Picking a place a second time clears the detail address shown in tvWeizhi, and the room
        // stored on submit is then empty as well.
        assertEquals("", ((TextView) sign.findViewById(R.id.tvWeizhi)).getText().toString());

        sign.findViewById(R.id.tv_botom).performClick();
        waitFor(sign::isFinishing);
        assertEquals("", server.state().signs.get(server.state().userByPhone("13910000024").id).room);
    }

    private static void confirmLeave(SignActivity sign) {
        // Neither the fragment tagged leave nor its Dialog may exist right after the click, so
        // each is waited for before tv_sure is pressed.
        sign.findViewById(R.id.btnLeaveJiuing).performClick();
        waitFor(() -> sign.getSupportFragmentManager().findFragmentByTag("leave") != null);
        DialogFragment dialog = (DialogFragment) sign.getSupportFragmentManager().findFragmentByTag("leave");
        waitFor(() -> dialog.getDialog() != null);
        dialog.getDialog().findViewById(R.id.tv_sure).performClick();
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    private static void back(Activity opener, Activity finished) {
        // Asserting isFinishing first catches a screen that never called finish; receiveResult is
        // then given the finished screen's own intent as the request, plus its result code and
        // data.
        assertTrue(finished.isFinishing());
        shadowOf(opener).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** Picks the map screen's first place for the sign screen. */
    private static void pickPlace(SignActivity sign) {
        sign.findViewById(R.id.rl_address1).performClick();
        LocationActivity loc = next(sign, LocationActivity.class);
        // Unlike the main test, no search is typed, so whichever row comes first is sent.
        waitFor(() -> ((ListView) loc.findViewById(R.id.lvLocation)).getAdapter().getCount() > 0);
        loc.findViewById(R.id.tv_send).performClick();
        back(sign, loc);
    }
}
