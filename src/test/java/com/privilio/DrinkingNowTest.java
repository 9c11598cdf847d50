/*
 * Robolectric tests cover the drinking tab of MainActivity2 against stub server state. checkIn
 * writes sign records straight into server.state().signs under its lock. The tests then check the
 * tab's list adapter, sign-in count, filter dialog and closed-hours booking view. The closed test
 * moves the configured open window to start two hours ahead and restores it in finally, because
 * cfg stays in use after the test.
 */
package com.privilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.privilio.app.adapter.JiuingGetListAdapter;
import com.privilio.app.bean.GetListData;
import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.stubserver.State;

import org.junit.Test;

import java.util.Calendar;
import java.util.Locale;

/** The drinking-now tab: open list with its filter and sign-in count, closed countdown and booking. */
public class DrinkingNowTest extends AppTestBase {

    @Test
    public void openListShowsOthersAndFilterNarrowsIt() {
        synchronized (server.state()) {
            // Signs from other tests are cleared, so the list and count start from the three made
            // here.
            server.state().signs.clear();
        }
        State.User man = registered("13910000011");
        State.User woman = registered("13910000012");
        checkIn(man, 25, 1);
        checkIn(woman, 30, 2);
        // The viewer checks in too, with age 0 and gender 0 keeping its gender, because without a
        // sign the tab shows the prompt instead of the list.
        checkIn(registered("13910000013"), 0, 0);
        MainActivity2 main = main("13910000013");
        View jiu = main.getSupportFragmentManager().findFragmentByTag("JIU").getView();
        JiuingGetListAdapter adapter = (JiuingGetListAdapter) ((RecyclerView) jiu.findViewById(R.id.rvJiuyou)).getAdapter();
        waitFor(() -> shows(adapter, man) && shows(adapter, woman));
        // Any single-digit count from 3 up is accepted, three being the signs made here.
        waitFor(() -> ((TextView) jiu.findViewById(R.id.tvSignCount)).getText().toString().matches("已有 [3-9] 人签到"));

        jiu.findViewById(R.id.btnShaixuan).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("sx") != null);
        Dialog dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("sx")).getDialog();
        dialog.findViewById(R.id.rbWoman).performClick();
        dialog.findViewById(R.id.btnSave).performClick();
        // Choosing rbWoman and saving removes man and keeps woman, and every remaining row has
        // gender 2, the value checkIn gave woman.
        waitFor(() -> !shows(adapter, man) && shows(adapter, woman));
        for (Object row : adapter.getData()) {
            assertEquals(2, ((GetListData.Data) row).getUinfo().getGender());
        }
    }

    @Test
    public void notCheckedInShowsPromptInsteadOfList() {
        checkIn(registered("13910000014"), 25, 1);
        MainActivity2 main = main("13910000015");
        View jiu = main.getSupportFragmentManager().findFragmentByTag("JIU").getView();
        waitFor(() -> jiu.findViewById(R.id.linOnAndNoSgin).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, jiu.findViewById(R.id.refreshJiuing).getVisibility());
    }

    @Test
    public void closedShowsCountdownAndBooks() {
        State.Config cfg = server.state().cfg;
        String open = cfg.jiuingTime;
        Calendar c = Calendar.getInstance();
        c.add(Calendar.HOUR_OF_DAY, 2);
        // At 14:05, for example, start is 16:05:00 and the end 17:05:00, so the window lies ahead
        // and the tab is closed; near midnight the hour wraps, so 22:30 gives 00:30:00-01:30:00.
        String start = String.format(Locale.ROOT, "%02d:%02d:00", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        c.add(Calendar.HOUR_OF_DAY, 1);
        cfg.jiuingTime = start + "-" + String.format(Locale.ROOT, "%02d:%02d:00", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        try {
            MainActivity2 main = main("13910000016");
            View jiu = main.getSupportFragmentManager().findFragmentByTag("JIU").getView();
            waitFor(() -> jiu.findViewById(R.id.lineOff).getVisibility() == View.VISIBLE
                    && jiu.findViewById(R.id.btnYuyue).isEnabled());
            // The start shows as hours and minutes, the first five characters of start.
            assertEquals(start.substring(0, 5), ((TextView) jiu.findViewById(R.id.tvStartTime)).getText().toString());
            assertEquals(View.GONE, jiu.findViewById(R.id.lineOnTop).getVisibility());

            jiu.findViewById(R.id.btnYuyue).performClick();
            // Booking disables btnYuyue and puts 1 between spaces in the count text, and the
            // server keeps the booking under the user id.
            waitFor(() -> !jiu.findViewById(R.id.btnYuyue).isEnabled()
                    && ((TextView) jiu.findViewById(R.id.tvYuyueCount)).getText().toString().contains(" 1 "));
            assertTrue(server.state().appoints.containsKey(server.state().userByPhone("13910000016").id));
        } finally {
            cfg.jiuingTime = open;
        }
    }

    private static boolean shows(JiuingGetListAdapter adapter, State.User u) {
        for (Object row : adapter.getData()) {
            // Rows are matched by user id, so row order and nicknames don't matter.
            if (((GetListData.Data) row).getUinfo().get_id() == u.id) {
                return true;
            }
        }
        return false;
    }

    /** A check-in of this user at a point, as jiuing/sign keeps it. */
    static void checkIn(State.User u, int age, int gender) {
        synchronized (server.state()) {
            u.age = age;
            // A gender of 0 keeps the user's current gender, while age is always overwritten.
            u.gender = gender == 0 ? u.gender : gender;
            State.Sign g = new State.Sign();
            g.uid = u.id;
            g.province = "四川省";
            g.city = "成都市";
            // The user id makes each address distinct, while every sign shares the same
            // coordinates and a time of now.
            g.address = "春熙路" + u.id;
            g.room = "";
            g.jiulang = "来喝一杯";
            g.lat = 30.66;
            g.lon = 104.07;
            g.time = State.now();
            server.state().signs.put(u.id, g);
        }
    }
}
