/*
 * Tests the my-parties screen reached from the my tab. A party the user published shows on the
 * published tab, and a party they signed up for shows on the joined tab; a joined row opens the
 * details with the party id. A user with no parties sees the empty view, and the screen is also
 * recreated and destroyed before its replies are handled. Parties are set up with
 * PartyDetailsTest's helpers, which call the server API as a given user, and the static helpers
 * here open the screen and read each tab's list through its fragment tag.
 */
package com.privilio;

import static com.privilio.PartyDetailsTest.as;
import static com.privilio.PartyDetailsTest.joined;
import static com.privilio.PartyDetailsTest.party;
import static com.privilio.PublishPartyTest.idle;
import static com.privilio.PublishPartyTest.place;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.privilio.app.baseData.EBShareData;
import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.activity.party.MinePartyActivity;
import com.privilio.jiujian.ui.activity.party.PartyDetailsActivity;
import com.privilio.stubserver.State;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

/** My parties from the my tab, the published and joined tabs, and a row opening the details. */
public class MyPartiesTest extends AppTestBase {

    @Test
    public void publishedAndJoinedPartiesOpenTheirDetails() throws IOException {
        place("13920000301");
        as(registered("13920000301"));
        State.Party other = party("13920000301", 3, 3 * 3600);
        // The user ending in 302 only signs up for the other user's party (invited is false), and
        // joined also switches the app's session to that user.
        joined(other, "13920000302", false);
        // The same user then publishes a party of their own, starting in five hours, so each tab
        // has exactly one row.
        State.Party mine = party("13920000302", 2, 5 * 3600);

        MinePartyActivity parties = openMyParties(main("13920000302"));
        RecyclerView published = list(parties, MinePartyActivity.WOFABU);
        waitFor(() -> published.getAdapter().getItemCount() == 1);
        assertEquals(mine.into, rowText(published, R.id.tv_content));

        parties.findViewById(R.id.rl_yicanyu).performClick();
        RecyclerView joinedList = list(parties, MinePartyActivity.YICANJIA);
        waitFor(() -> joinedList.getAdapter().getItemCount() == 1);
        // idle runs the pending layout so position 0 has a view holder before it is clicked.
        idle();
        joinedList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_bg).performClick();
        PartyDetailsActivity details = next(parties, PartyDetailsActivity.class);
        // The details screen receives the party id as a String extra named pid.
        assertEquals(other.id + "", details.getIntent().getStringExtra("pid"));
    }

    @Test
    public void noPartiesShowsTheEmptyView() {
        MinePartyActivity parties = openMyParties(main(place("13920000303")));
        Fragment f = parties.getSupportFragmentManager().findFragmentByTag(MinePartyActivity.WOFABU);
        // The empty view of the published tab only becomes visible after the empty reply is
        // handled, so it is polled.
        waitFor(() -> f.getView().findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals("空空也～", ((TextView) f.getView().findViewById(R.id.emptyText)).getText().toString());
    }

    @Test
    public void turningTheScreenAndLeavingBeforeTheRepliesKeepsRunning() {
        // The signed-in session is stored directly, so MinePartyActivity can be built without
        // going through the main screen.
        EBShareData.saveUserJson(server.signIn(registered("13920000304").phone));
        ActivityController<MinePartyActivity> screen = Robolectric.buildActivity(MinePartyActivity.class).setup();
        // The screen is recreated and then destroyed. answered() is only called after that, so
        // whatever it completes runs with no live screen, and the activity must still report
        // itself destroyed.
        screen.recreate();
        screen.pause().stop().destroy();
        answered();
        assertTrue(screen.get().isDestroyed());
    }

    /**
     * Opens the my tab, runs the looper, and waits until the my-party entry exists and is shown,
     * since the tab's views appear after the click. It then clicks the entry and returns the
     * started MinePartyActivity.
     */
    static MinePartyActivity openMyParties(MainActivity2 main) {
        main.findViewById(R.id.footer_my).performClick();
        idle();
        waitFor(() -> main.findViewById(R.id.l_myparty) != null && main.findViewById(R.id.l_myparty).isShown());
        main.findViewById(R.id.l_myparty).performClick();
        return next(main, MinePartyActivity.class);
    }

    static RecyclerView list(MinePartyActivity a, String tag) {
        // Each tab is a fragment found by its tag, and its view holds the RecyclerView meslist.
        // The fragment's view must already exist, or this throws NullPointerException.
        return a.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.meslist);
    }

    /**
     * Reads a view of the first row only. idle runs first so position 0 has been laid out.
     */
    static String rowText(RecyclerView list, int id) {
        idle();
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }
}
