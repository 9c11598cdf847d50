/*
 * Tests the profile screen of another user, reached through the user search on the messages tab,
 * and checks both the screen and the stub server's State after each tap. Each test seeds a second
 * user through other(), which writes a venue sign-in and two posts straight into server state
 * under its lock. open() then drives the search until the profile shows that user's nickname and
 * both post rows. Dialogs are found by fragment tag and tapped directly, and the remark editor's
 * result is fed back to the profile by hand.
 */
package com.privilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.privilio.app.baseData.EBShareData;
import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.activity.home.GetFriendInfoActivity;
import com.privilio.jiujian.ui.activity.home.NickNameAct;
import com.privilio.jiujian.ui.activity.mes.QueryUserActivity;
import com.privilio.jiujian.ui.activity.other.ComplainActivity;
import com.privilio.stubserver.State;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Another user's profile (follow, likes, remark, block, venue, guide) and reporting them. */
public class ProfileTest extends AppTestBase {

    @Before
    public void setUp() {
        // located() is static so that SettingsTest can reuse the same permissions and fix.
        located();
    }

    /**
     * A location fix as a device gives it.
     */
    static void located() {
        // Both location permissions are granted on the shadow application before the fix is set,
        // so location-reading code finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        withLocation();
    }

    /** B has checked in at a venue and posted twice. */
    private static State.User other(String phone) {
        // B's record comes from registered(), and the sign-in and posts written below are keyed by
        // its id.
        State.User b = registered(phone);
        State st = server.state();
        // The State object is shared with the stub server, so writes hold its monitor, as the
        // readers in these tests do.
        synchronized (st) {
            State.Sign g = new State.Sign();
            g.uid = b.id;
            // Address and room are shown together as "address(room)", which is why the tests
            // expect "春熙路1号(A8)" in tv_dingwei.
            g.address = "春熙路1号";
            g.room = "A8";
            g.jiulang = "来喝一杯";
            g.lon = 104.07;
            g.lat = 30.66;
            g.time = State.now();
            // Signs are keyed by user id, so there is at most one venue per user.
            st.signs.put(b.id, g);
            // Exactly two posts are seeded, so open() waits for two rows and the like loop taps
            // indices 0 and 1.
            for (String text : new String[]{"第一条", "第二条"}) {
                State.Post p = new State.Post();
                // nextId() gives each post its own key in posts.
                p.id = st.nextId();
                p.uid = b.id;
                p.content = text;
                p.time = State.now();
                st.posts.put(p.id, p);
            }
        }
        return b;
    }

    /** A finds B by id from the messages tab and opens B's profile. */
    private static GetFriendInfoActivity open(MainActivity2 main, State.User b) {
        main.findViewById(R.id.footer_mes).performClick();
        // The add-friend button is looked up only after switching tabs, and the wait covers the
        // case where the tab's views are not yet built.
        waitFor(() -> main.findViewById(R.id.iv_addfriend) != null);
        main.findViewById(R.id.iv_addfriend).performClick();
        QueryUserActivity query = next(main, QueryUserActivity.class);
        ((EditText) query.findViewById(R.id.et_id)).setText(String.valueOf(b.id));
        query.findViewById(R.id.tv_query).performClick();
        // next() takes the activity started by the query, so the query must have found B by the id
        // typed above.
        GetFriendInfoActivity profile = next(query, GetFriendInfoActivity.class);
        // The nickname shows that the profile has loaded and the row count shows that the posts
        // have loaded. Tapping a row child before both hold would hit a missing view.
        waitFor(() -> b.unick.equals(text(profile, R.id.tv_name)) && rows(profile).getChildCount() == 2);
        return profile;
    }


    private static RecyclerView rows(Activity a) {
        return a.findViewById(R.id.rvDynamic);
    }

    /** Taps an item of the bottom sheet shown with the tag "dialog". */
    private static void sheetItem(FragmentActivity a, int position) {
        // The sheet is added through the fragment manager, so it may appear after the click and
        // must be waited for. Position counts the children of bottomSheetView: on the more-menu, 0
        // leads to the report screen and 1 toggles the block.
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        DialogFragment sheet = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("dialog");
        ViewGroup items = sheet.getDialog().findViewById(R.id.bottomSheetView);
        items.getChildAt(position).performClick();
        // Idling the main looper runs the click's follow-up work, such as starting an activity or
        // showing a dialog, before the caller checks the result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Taps tv_sure without idling afterwards, so callers wait on the server or view state
     * themselves.
     */
    private static void confirm(FragmentActivity a, String tag) {
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        d.getDialog().findViewById(R.id.tv_sure).performClick();
    }

    /** Edits the remark in NickNameAct and hands its result back to the profile. */
    private static void remark(GetFriendInfoActivity profile, String name) {
        profile.findViewById(R.id.ivAlert).performClick();
        NickNameAct edit = next(profile, NickNameAct.class);
        // null stands for leaving the editor with back. Any other value, including "", is typed in
        // and saved.
        if (name == null) {
            edit.findViewById(R.id.iv_back).performClick();
        } else {
            ((EditText) edit.findViewById(R.id.etNickName)).setText(name);
            edit.findViewById(R.id.tv_sure).performClick();
        }
        // Both ways out must finish the editor, otherwise no result would reach the profile.
        assertTrue(edit.isFinishing());
        // receiveResult passes the editor's result code and intent to the profile as its activity
        // result. The request intent only names NickNameAct.
        shadowOf(profile).receiveResult(new Intent(profile, NickNameAct.class), shadowOf(edit).getResultCode(),
                shadowOf(edit).getResultIntent());
    }

    @Test
    public void followLikeAndRemarkFromQuery() {
        MainActivity2 main = main("13960000101");
        State.User a = server.state().userByPhone("13960000101");
        State.User b = other("13960000102");
        GetFriendInfoActivity profile = open(main, b);

        // First visit: the guide overlay shows B's venue; dismissing it is remembered.
        assertEquals("春熙路1号(A8)", text(profile, R.id.tv_dingwei));
        // Confirming the "zhegai" guide dialog stores the guide status. The other tests store it
        // beforehand so that this overlay is not shown.
        confirm(profile, "zhegai");
        assertTrue(EBShareData.getGuideStatus());

        for (int i = 0; i < 2; i++) {
            rows(profile).getChildAt(i).findViewById(R.id.l_like).performClick();
        }
        // The server check requires A's id in the likes of every one of B's posts. The view check
        // requires the second row's like count to read "1", since only A has liked it.
        waitFor(() -> {
            synchronized (server.state()) {
                for (State.Post p : server.state().posts.values()) {
                    if (p.uid == b.id && !p.likes.contains(a.id)) {
                        return false;
                    }
                }
            }
            return "1".equals(((TextView) rows(profile).getChildAt(1).findViewById(R.id.tv_links)).getText().toString());
        });

        profile.findViewById(R.id.tv_our_rel).performClick();
        // After the follow tap the stub relation from A to B is 0 and the button shows
        // R.string.yigz.
        waitFor(() -> Integer.valueOf(0).equals(server.state().rel(a.id, b.id))
                && profile.getString(R.string.yigz).equals(text(profile, R.id.tv_our_rel)));

        remark(profile, "老B");
        // Remarks are keyed "aId-bId" in the direction from A to B. For example, user 7 remarking
        // user 8 is stored under "7-8".
        waitFor(() -> "老B".equals(server.state().remarks.get(a.id + "-" + b.id))
                && "老B".equals(text(profile, R.id.tv_name)));
        // Leaving the editor with back keeps the remark.
        remark(profile, null);
        // Back changes nothing on the server, so there is no condition to wait for and the checks
        // follow answered() instead.
        answered();
        assertEquals("老B", server.state().remarks.get(a.id + "-" + b.id));
        assertEquals("老B", text(profile, R.id.tv_name));
        // Saving an empty name removes it.
        remark(profile, "");
        // Saving "" deletes the key rather than storing an empty remark, and the name falls back
        // to B's own nickname.
        waitFor(() -> server.state().remarks.get(a.id + "-" + b.id) == null && b.unick.equals(text(profile, R.id.tv_name)));
    }

    @Test
    public void blockAndUnblock() {
        MainActivity2 main = main("13960000103");
        State.User a = server.state().userByPhone("13960000103");
        State.User b = other("13960000104");
        // Pre-setting the guide status keeps the overlay from covering the profile.
        EBShareData.saveGuideStatus(true);
        GetFriendInfoActivity profile = open(main, b);

        profile.findViewById(R.id.iv_more).performClick();
        // Sheet item 1 toggles the block, so the same item and the same "black" confirmation both
        // block and unblock.
        sheetItem(profile, 1);
        confirm(profile, "black");
        // Blocking stores relation 2 and shows the linLahei bar.
        waitFor(() -> Integer.valueOf(2).equals(server.state().rel(a.id, b.id))
                && profile.findViewById(R.id.linLahei).getVisibility() == View.VISIBLE);
        assertEquals("拉黑成功", ShadowToast.getTextOfLatestToast());

        profile.findViewById(R.id.iv_more).performClick();
        sheetItem(profile, 1);
        confirm(profile, "black");
        // Unblocking removes the relation entry entirely (null), rather than resetting it to
        // another code.
        waitFor(() -> server.state().rel(a.id, b.id) == null
                && profile.findViewById(R.id.linLahei).getVisibility() == View.GONE);
        assertEquals("成功移出黑名单", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportNeedsAReason() {
        MainActivity2 main = main("13960000105");
        State.User b = other("13960000106");
        EBShareData.saveGuideStatus(true);
        GetFriendInfoActivity profile = open(main, b);
        profile.findViewById(R.id.iv_more).performClick();
        // Item 0 of the more-menu opens the report screen.
        sheetItem(profile, 0);
        ComplainActivity complain = next(profile, ComplainActivity.class);
        RecyclerView reasons = complain.findViewById(R.id.recyclerView);
        // At least two reason rows are needed, because indices 0 and 1 are tapped below.
        waitFor(() -> reasons.getChildCount() > 1);
        // complaints is read as a list, so the new report is expected at index before.
        int before = server.state().complaints.size();

        // A reason ticked and unticked again is no reason.
        reasons.getChildAt(0).findViewById(R.id.cb_content).performClick();
        reasons.getChildAt(0).findViewById(R.id.cb_content).performClick();
        complain.findViewById(R.id.iv_sub).performClick();
        assertEquals("请选择举报内容!", ShadowToast.getTextOfLatestToast());

        reasons.getChildAt(1).findViewById(R.id.cb_content).performClick();
        complain.findViewById(R.id.iv_sub).performClick();
        waitFor(complain::isFinishing);
        assertEquals("举报成功!", ShadowToast.getTextOfLatestToast());
        // The record stores its values as strings: the second reason gives type_id "2", and mod_id
        // is B's id.
        Map<String, Object> c = server.state().complaints.get(before);
        assertEquals("2", c.get("type_id"));
        assertEquals(String.valueOf(b.id), c.get("mod_id"));
    }

    @Test
    public void venueOpensInstalledMapApp() {
        // Registering the package with the shadow package manager makes the map app count as
        // installed, so the venue sheet can offer it.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        MainActivity2 main = main("13960000107");
        State.User b = other("13960000108");
        EBShareData.saveGuideStatus(true);
        GetFriendInfoActivity profile = open(main, b);
        waitFor(() -> "春熙路1号(A8)".equals(text(profile, R.id.tv_dingwei)));

        // Tapping the venue row opens a sheet of map apps. The installed app is item 0.
        profile.findViewById(R.id.rl_dingwei).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        sheetItem(profile, 0);
        // The launched intent must target that package and carry a route URI for it.
        Intent map = shadowOf(profile).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", map.getPackage());
        assertTrue(map.getDataString().startsWith("androidamap://route"));
    }
}
