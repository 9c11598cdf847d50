/*
 * Robolectric tests open the contacts screen TxlActivity from the messages tab or from the follows
 * and fans entries of my tab. They check its four pages against relations set up in the stub
 * server. people registers six users with a fixed follow pattern. page, shown, names and row reach
 * a page's RecyclerView through the fragment the pager adds under tag f plus its index. The tests
 * tap the relation button on a row, then wait for both the server relation and the row label to
 * change.
 */
package com.privilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.activity.mes.ChatActivity;
import com.privilio.jiujian.ui.activity.mes.GroupSettingActivity;
import com.privilio.jiujian.ui.activity.mes.TxlActivity;
import com.privilio.stubserver.State;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Contacts (friends, follows, fans, groups), from the messages tab and from my tab. */
public class ContactsTest extends AppTestBase {

    /** Pages: 0 friends, 1 follows, 2 fans, 3 groups; tapped on its tab, then its rows' names. */
    static RecyclerView page(TxlActivity txl, int index, int rows) {
        // The tab's view is clicked and the pager is waited on to reach that index; the list is
        // returned only once the adapter count and the laid-out child count both equal rows, so
        // names sees every row.
        TabLayout tabs = txl.findViewById(R.id.mainTl);
        tabs.getTabAt(index).view.performClick();
        waitFor(() -> ((ViewPager2) txl.findViewById(R.id.mainVp)).getCurrentItem() == index);
        RecyclerView list = shown(txl, index);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return list;
    }

    static RecyclerView shown(TxlActivity txl, int index) {
        // The pager's fragments are found by tags f0 to f3, and both the fragment and its view are
        // waited for before meslist is read.
        waitFor(() -> txl.getSupportFragmentManager().findFragmentByTag("f" + index) != null
                && txl.getSupportFragmentManager().findFragmentByTag("f" + index).getView() != null);
        Fragment fragment = txl.getSupportFragmentManager().findFragmentByTag("f" + index);
        return fragment.getView().findViewById(R.id.meslist);
    }

    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only rows already laid out as children are read, so callers wait for the child count
        // first.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_unick)).getText().toString());
        }
        return names;
    }

    static View row(RecyclerView list, State.User who) {
        int i = names(list).indexOf(who.unick);
        // The user is found by nickname, and a missing name fails with the names on screen in the
        // message.
        assertTrue(who.unick + " in " + names(list), i >= 0);
        return list.getChildAt(i);
    }

    /** Me with friends a and e, b whom I follow, fans c and d, and two party groups. */
    static State.User[] people(String prefix) {
        // Phones run from prefix+0 to prefix+5. Me and p[1], and me and p[5], follow each other,
        // so friends are p[1] and p[5] (2). Follows are p[1], p[2] and p[5] (3). Fans are p[1],
        // p[3], p[4] and p[5] (4).
        State.User me = registered(prefix + "0");
        State.User[] p = new State.User[6];
        p[0] = me;
        for (int i = 1; i <= 5; i++) {
            p[i] = registered(prefix + i);
        }
        Others.follow(me, p[1]);
        Others.follow(p[1], me);
        Others.follow(me, p[2]);
        Others.follow(p[3], me);
        Others.follow(p[4], me);
        Others.follow(me, p[5]);
        Others.follow(p[5], me);
        return p;
    }

    @Test
    public void contactsFromMessagesTab() {
        State.User[] p = people("1395000020");
        // Two parties with me as a member give the groups page its two rows.
        Others.party(p[1], p[0]);
        Others.party(p[2], p[0]);
        MainActivity2 main = main(p[0].phone);
        main.findViewById(R.id.footer_mes).performClick();
        main.findViewById(R.id.ll_txl).performClick();
        TxlActivity txl = next(main, TxlActivity.class);

        assertEquals(0, ((ViewPager2) txl.findViewById(R.id.mainVp)).getCurrentItem());
        RecyclerView friends = shown(txl, 0);
        waitFor(() -> friends.getChildCount() == 2);
        assertTrue(names(friends).contains(p[1].unick) && names(friends).contains(p[5].unick));
        assertEquals(3, page(txl, 1, 3).getChildCount());
        // p[2] never follows me, so it is absent from the four fans.
        assertFalse(names(page(txl, 2, 4)).contains(p[2].unick));
        assertEquals(2, page(txl, 3, 2).getChildCount());
    }

    @Test
    public void followsAndFansFromMyTab() {
        State.User[] p = people("1395000021");
        MainActivity2 main = main(p[0].phone);
        main.findViewById(R.id.footer_my).performClick();
        main.findViewById(R.id.ll_follows).performClick();
        TxlActivity follows = next(main, TxlActivity.class);
        // The follows entry opens the screen already on page 1 and the fans entry on page 2, with
        // no tab tap.
        assertEquals(1, ((ViewPager2) follows.findViewById(R.id.mainVp)).getCurrentItem());
        RecyclerView list = shown(follows, 1);
        waitFor(() -> list.getChildCount() == 3);

        main.findViewById(R.id.ll_fans).performClick();
        // The fans entry on main starts a second TxlActivity, which next returns.
        TxlActivity fans = next(main, TxlActivity.class);
        assertEquals(2, ((ViewPager2) fans.findViewById(R.id.mainVp)).getCurrentItem());
        RecyclerView fanList = shown(fans, 2);
        waitFor(() -> fanList.getChildCount() == 4);
    }

    @Test
    public void followingBackAFanKeepsTheFansList() {
        State.User[] p = people("1395000022");
        MainActivity2 main = main(p[0].phone);
        main.findViewById(R.id.footer_my).performClick();
        main.findViewById(R.id.ll_fans).performClick();
        TxlActivity txl = next(main, TxlActivity.class);
        RecyclerView fans = shown(txl, 2);
        waitFor(() -> fans.getChildCount() == 4);

        row(fans, p[3]).findViewById(R.id.tv_relation_set).performClick();
        // Following back p[3] sets the server relation from me to p[3] to 0 and the label to the
        // mutual text; the list still holds all four fans.
        waitFor(() -> Integer.valueOf(0).equals(server.state().rel(p[0].id, p[3].id)));
        waitFor(() -> "互相关注".equals(((TextView) row(fans, p[3]).findViewById(R.id.tv_relation_set)).getText().toString()));
        assertEquals(4, fans.getChildCount());
        assertTrue(names(fans).contains(p[4].unick));
        assertFalse(names(fans).contains(p[2].unick));
    }

    @Test
    public void unfollowingAsksFirst() {
        State.User[] p = people("1395000023");
        MainActivity2 main = main(p[0].phone);
        main.findViewById(R.id.footer_my).performClick();
        main.findViewById(R.id.ll_follows).performClick();
        TxlActivity txl = next(main, TxlActivity.class);
        RecyclerView follows = shown(txl, 1);
        waitFor(() -> follows.getChildCount() == 3);

        row(follows, p[2]).findViewById(R.id.tv_relation_set).performClick();
        waitFor(() -> txl.getSupportFragmentManager().findFragmentByTag("gz") != null);
        // Unfollowing first opens the dialog tagged gz, and until it is confirmed the relation
        // stays 0.
        assertEquals(Integer.valueOf(0), server.state().rel(p[0].id, p[2].id));
        DialogFragment dialog = (DialogFragment) txl.getSupportFragmentManager().findFragmentByTag("gz");
        dialog.getDialog().findViewById(R.id.tv_sure).performClick();
        // After tv_sure the relation is gone, and the row's label returns to the plain follow
        // text.
        waitFor(() -> server.state().rel(p[0].id, p[2].id) == null);
        waitFor(() -> "关注".equals(((TextView) row(follows, p[2]).findViewById(R.id.tv_relation_set)).getText().toString()));
    }

    @Test
    public void groupRowOpensSettingsAndChat() {
        State.User host = registered("13950000240");
        State.User me = registered("13950000241");
        // party returns the group id that both started intents must carry.
        int gid = Others.party(host, me);
        MainActivity2 main = main(me.phone);
        main.findViewById(R.id.footer_mes).performClick();
        main.findViewById(R.id.ll_txl).performClick();
        TxlActivity txl = next(main, TxlActivity.class);
        RecyclerView groups = page(txl, 3, 1);
        assertEquals("周末小聚", ((TextView) groups.getChildAt(0).findViewById(R.id.tv_unick)).getText().toString());

        groups.getChildAt(0).findViewById(R.id.ll_content).performClick();
        Intent settings = shadowOf(txl).getNextStartedActivity();
        assertEquals(GroupSettingActivity.class.getName(), settings.getComponent().getClassName());
        // Settings receives gid as a string extra and chat as an int extra, and both must equal
        // the same id.
        assertEquals(String.valueOf(gid), settings.getStringExtra("gid"));
        groups.getChildAt(0).findViewById(R.id.iv_chat).performClick();
        Intent chat = shadowOf(txl).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(gid, chat.getIntExtra("gid", 0));
        // Each tap starts exactly one screen, so none is left over.
        assertNull(shadowOf(txl).getNextStartedActivity());
    }
}
