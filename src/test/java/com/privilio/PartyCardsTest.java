/*
 * Tests the party card stack on the home tab. Parties are written straight into the server state
 * with publish, and the tests wait for the SwipeCardAdapter to load them. One test taps the top
 * card to open its details and signs up through a confirm dialog; another checks that the user's
 * own card opens details instead. A third picks a search centre in LocationActivity and hands its
 * result back to the main screen by hand. indexOf and item find a party's card in the adapter data
 * by id, skipping the null placeholder.
 */
package com.privilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.privilio.app.bean.PartyListData;
import com.privilio.app.map.LocationActivity;
import com.privilio.app.utils.swipe.SwipeCardAdapter;
import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.activity.party.PartyDetailsActivity;
import com.privilio.stubserver.State;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The party cards of the home tab: the stack, signing up for another user's party, the search centre. */
public class PartyCardsTest extends AppTestBase {

    @Before
    public void fix() {
        // Only this test's parties are in the stack.
        synchronized (server.state()) {
            server.state().parties.clear();
        }
        // withLocation is applied after the clear, before each test.
        withLocation();
    }

    @Test
    public void signUpForAnotherUsersParty() {
        // Cards are stacked nearest first, so the farthest party is the top card.
        State.Party near = publish(registered("13910000031"), "周末小聚", 31.0, 105.0);
        State.Party far = publish(registered("13910000032"), "认识新朋友", 31.5, 105.5);
        State.User me = registered("13910000033");
        MainActivity2 main = main("13910000033");
        Fragment jiuju = openCards(main);
        RecyclerView cards = jiuju.getView().findViewById(R.id.rvJiuJu);
        SwipeCardAdapter adapter = (SwipeCardAdapter) cards.getAdapter();
        // Index 0 holds the null placeholder, so an index above 0 means the party has loaded as a
        // real card.
        waitFor(() -> indexOf(adapter, near) > 0 && indexOf(adapter, far) > 0);
        // The stack ends with a placeholder card below the parties.
        assertEquals(null, adapter.getData().get(0));

        int at = indexOf(adapter, far);
        // The farthest party must be the last index, which is the top card.
        assertEquals(adapter.getData().size() - 1, at);
        // The card's view holder exists only after layout, so it is polled for before the tap.
        waitFor(() -> cards.findViewHolderForAdapterPosition(at) != null);
        // A tap on the top card opens its details.
        tap(cards, cards.findViewHolderForAdapterPosition(at).itemView);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(PartyDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(String.valueOf(far.id), details.getStringExtra("pid"));
        // On another user's card, iv_state shows a confirm dialog as a child fragment of JIUJU
        // tagged present. Its Dialog is created after the fragment, so the wait checks both.
        cards.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.iv_state).performClick();
        waitFor(() -> jiuju.getChildFragmentManager().findFragmentByTag("present") != null
                && ((DialogFragment) jiuju.getChildFragmentManager().findFragmentByTag("present")).getDialog() != null);
        DialogFragment tips = (DialogFragment) jiuju.getChildFragmentManager().findFragmentByTag("present");
        assertEquals("确认报名？", ((TextView) tips.getDialog().findViewById(R.id.tv_content)).getText().toString());
        tips.getDialog().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        // The sign-up is stored as the first invitation of far, and near gets none.
        assertEquals(me.id, far.ivt.get(0).uid);
        assertTrue(near.ivt.isEmpty());
        // Reloaded: the card now carries this user's sign-up.
        waitFor(() -> indexOf(adapter, far) > 0 && item(adapter, far).getIvt() != null);
    }

    @Test
    public void ownCardOpensDetailsInsteadOfSignUp() {
        State.User me = registered("13910000035");
        State.Party mine = publish(me, "我的酒局", 46.0, 127.0);
        MainActivity2 main = main("13910000035");
        Fragment jiuju = openCards(main);
        RecyclerView cards = jiuju.getView().findViewById(R.id.rvJiuJu);
        SwipeCardAdapter adapter = (SwipeCardAdapter) cards.getAdapter();
        // After the clear this is the only party, so it must be the last index, and its view
        // holder must exist before the click.
        waitFor(() -> indexOf(adapter, mine) == adapter.getData().size() - 1
                && cards.findViewHolderForAdapterPosition(adapter.getData().size() - 1) != null);
        cards.findViewHolderForAdapterPosition(adapter.getData().size() - 1).itemView.findViewById(R.id.iv_state).performClick();
        // On the user's own card, iv_state starts the details screen at once without a dialog, and
        // no sign-up is recorded.
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(PartyDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(String.valueOf(mine.id), details.getStringExtra("pid"));
        assertTrue(mine.ivt.isEmpty());
    }

    @Test
    public void searchCentreFromPicker() {
        MainActivity2 main = main("13910000036");
        Fragment jiuju = openCards(main);
        jiuju.getView().findViewById(R.id.rl_dingwei_nav).performClick();
        LocationActivity loc = next(main, LocationActivity.class);
        // The picker is started with mark set to 1.
        assertEquals(1, loc.getIntent().getIntExtra("mark", 0));
        ListView list = loc.findViewById(R.id.lvLocation);
        // Confirming is only tried once the location list has entries.
        waitFor(() -> list.getAdapter().getCount() > 0);
        // tv_send sets a result and finishes the picker. Robolectric does not deliver that result
        // on its own, so receiveResult passes the result code and intent back to the main screen.
        loc.findViewById(R.id.tv_send).performClick();
        assertTrue(loc.isFinishing());
        shadowOf(main).receiveResult(loc.getIntent(), shadowOf(loc).getResultCode(), shadowOf(loc).getResultIntent());
        TextView label = jiuju.getView().findViewById(R.id.tv_dingwei);
        // Only the start and end of the centre label are checked, since the middle depends on the
        // picked location.
        waitFor(() -> label.getText().toString().endsWith("春熙路1号") && label.getText().toString().startsWith("中国"));
    }

    private static Fragment openCards(MainActivity2 main) {
        main.findViewById(R.id.rl_juhui).performClick();
        // The JIUJU fragment is returned only once it is visible.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("JIUJU").isVisible());
        return main.getSupportFragmentManager().findFragmentByTag("JIUJU");
    }

    /**
     * Linear scan by id. It skips null entries such as the placeholder at index 0 and returns -1
     * when the party is not in the stack.
     */
    private static int indexOf(SwipeCardAdapter adapter, State.Party p) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            PartyListData.Data d = adapter.getData().get(i);
            if (d != null && d.get_id() == p.id) {
                return i;
            }
        }
        return -1;
    }

    private static PartyListData.Data item(SwipeCardAdapter adapter, State.Party p) {
        // If the party is missing, indexOf gives -1 and get throws. The waitFor in the sign-up
        // test checks indexOf first, and && keeps that order.
        return adapter.getData().get(indexOf(adapter, p));
    }

    /** A reviewed party of this user, open for sign-up, as party/new_party leaves it. */
    static State.Party publish(State.User owner, String into, double lat, double lon) {
        synchronized (server.state()) {
            State.Party p = new State.Party();
            p.id = server.state().nextId();
            p.uid = owner.id;
            p.front = "f.jpg";
            p.num = 3;
            // The party starts two hours from now and is created with three seats.
            p.startTime = State.now() + 7200;
            p.province = "四川省";
            p.city = "成都市";
            p.address = "春熙路";
            p.room = "8号桌";
            p.into = into;
            p.lat = lat;
            p.lon = lon;
            p.time = State.now();
            // Status 1 is set together with the other fields under the same lock, so the party
            // enters the map complete.
            p.status = 1;
            server.state().parties.put(p.id, p);
            return p;
        }
    }
}
