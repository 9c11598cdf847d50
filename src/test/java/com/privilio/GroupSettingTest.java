/*
 * Checks the settings screen of a party's group chat against the stub server. Others.party sets up
 * a party whose group holds the given users. settings() walks from the messages tab through the
 * group chat to its settings, and each test taps one setting and checks the server's group, the
 * messages kept in the app's local database, a toast or the started screen. confirm() answers the
 * confirmation dialog shown before quitting and clearing history, and stored() reads the local
 * messages of one group.
 */
package com.privilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.privilio.app.MyApplication;
import com.privilio.app.dao.MessageInfo;
import com.privilio.app.view.SwitchButton;
import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.activity.home.GetFriendInfoActivity;
import com.privilio.jiujian.ui.activity.mes.ChatActivity;
import com.privilio.jiujian.ui.activity.mes.GroupSettingActivity;
import com.privilio.jiujian.ui.activity.other.ComplainActivity;
import com.privilio.stubserver.State;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The settings of a party's group chat, opened from the group chat. */
public class GroupSettingTest extends AppTestBase {

    /** The group chat the party notices opened on the messages tab, then its settings. */
    static GroupSettingActivity settings(MainActivity2 main) {
        main.findViewById(R.id.footer_mes).performClick();
        RecyclerView chats = main.findViewById(R.id.meslist);
        waitFor(() -> chats.getChildCount() > 0);
        // The first chat row is taken as the party's group; the title check below fails if it is
        // another chat.
        chats.getChildAt(0).findViewById(R.id.rl_msg).performClick();
        ChatActivity chat = next(main, ChatActivity.class);
        waitFor(() -> ((TextView) chat.findViewById(R.id.tv_num)).length() > 0);
        answered();
        assertEquals("周末小聚", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        chat.findViewById(R.id.iv_more).performClick();
        GroupSettingActivity settings = next(chat, GroupSettingActivity.class);
        // Settings are handed back only once both the member count and the group name show text.
        waitFor(() -> ((TextView) settings.findViewById(R.id.tv_num)).length() > 0
                && ((TextView) settings.findViewById(R.id.tv_gname)).length() > 0);
        return settings;
    }

    /**
     * The confirmation is a DialogFragment tagged "present"; its sure button is tapped once the
     * fragment has been added.
     */
    static void confirm(GroupSettingActivity settings) {
        waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag("present") != null);
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("present");
        dialog.getDialog().findViewById(R.id.tv_sure).performClick();
    }

    /**
     * Rows of the local greenDAO MessageInfo table whose Gid equals gid, read straight from the
     * database rather than from any screen.
     */
    static List<MessageInfo> stored(int gid) {
        return MyApplication.daoSession.getMessageInfoDao().queryBuilder()
                .where(MessageInfoDao.Properties.Gid.eq(gid)).list();
    }

    @Test
    public void membersQuietAndQuit() {
        State.User host = registered("13950000101");
        State.User guest = registered("13950000102");
        State.User me = registered("13950000103");
        // Three members with me passed last; the settings screen must show "(3人)" and list three
        // members.
        int gid = Others.party(host, guest, me);
        GroupSettingActivity settings = settings(main("13950000103"));

        assertEquals("周末小聚", ((TextView) settings.findViewById(R.id.tv_gname)).getText().toString());
        assertEquals("(3人)", ((TextView) settings.findViewById(R.id.tv_num)).getText().toString());
        RecyclerView members = settings.findViewById(R.id.recyclerView);
        assertEquals(3, members.getAdapter().getItemCount());

        // The quiet switch sends the setting to the server, which then holds my id in the group's
        // quiet set.
        settings.findViewById(R.id.stbQuiet).performClick();
        State.Group group = server.state().groups.get(gid);
        waitFor(() -> group.quiet.contains(me.id));

        // A confirmed quit closes the settings screen, drops me from the server's member set and
        // removes this group's messages from the local database.
        settings.findViewById(R.id.tv_tuichuql).performClick();
        confirm(settings);
        waitFor(settings::isFinishing);
        assertFalse(group.members.contains(me.id));
        assertTrue(stored(gid).isEmpty());
    }

    @Test
    public void memberAvatarOpensProfileExceptMine() {
        State.User host = registered("13950000151");
        State.User me = registered("13950000152");
        // Two members, host passed first; the member list must lay out both rows before they are
        // tapped.
        Others.party(host, me);
        GroupSettingActivity settings = settings(main("13950000152"));
        RecyclerView members = settings.findViewById(R.id.recyclerView);
        waitFor(() -> members.getChildCount() == 2);

        // Tapping my own avatar, the second row, starts nothing; the host's, the first row, opens
        // GetFriendInfoActivity with the host's id as fid.
        members.getChildAt(1).findViewById(R.id.iv_avater).performClick();
        assertNull(shadowOf(settings).getNextStartedActivity());
        members.getChildAt(0).findViewById(R.id.iv_avater).performClick();
        Intent profile = shadowOf(settings).getNextStartedActivity();
        assertEquals(GetFriendInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(String.valueOf(host.id), profile.getStringExtra("fid"));
    }

    @Test
    public void quietSwitchShowsTheSavedSetting() {
        State.User host = registered("13950000111");
        State.User me = registered("13950000112");
        int gid = Others.party(host, me);
        // The quiet setting is stored on the server before the app starts, so the switch can only
        // turn on by reading it back.
        Others.api(me, "mod", "group", "act", "set_my_info", "gid", String.valueOf(gid), "quiet", "1");
        GroupSettingActivity settings = settings(main("13950000112"));
        waitFor(() -> ((SwitchButton) settings.findViewById(R.id.stbQuiet)).isChecked());
    }

    @Test
    public void clearingHistoryKeepsOnlyTheNewestAsMarker() {
        State.User host = registered("13950000121");
        State.User guest = registered("13950000122");
        State.User me = registered("13950000123");
        int gid = Others.party(host, me, guest);
        MainActivity2 main = main("13950000123");
        // Two messages for this group must be stored locally before settings open, so there is
        // history to clear.
        waitFor(() -> stored(gid).size() == 2);
        GroupSettingActivity settings = settings(main);

        settings.findViewById(R.id.rl_clear_mes).performClick();
        confirm(settings);
        // Clearing leaves a single row, of type -100, whose text names the guest, the last user
        // passed to Others.party.
        List<MessageInfo> left = stored(gid);
        assertEquals(1, left.size());
        assertEquals(-100, left.get(0).getMessageType());
        assertTrue(left.get(0).getContent().contains(guest.unick));
    }

    @Test
    public void reportFilesAGroupComplaint() {
        State.User host = registered("13950000131");
        State.User me = registered("13950000132");
        int gid = Others.party(host, me);
        GroupSettingActivity settings = settings(main("13950000132"));

        // The report entry starts ComplainActivity with type_id "4" and the group id as mod_id.
        settings.findViewById(R.id.rl_complain).performClick();
        Intent report = shadowOf(settings).getNextStartedActivity();
        assertEquals(ComplainActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("4", report.getStringExtra("type_id"));
        assertEquals(String.valueOf(gid), report.getStringExtra("mod_id"));
    }

    @Test
    public void hostCannotQuitOwnPartyGroup() {
        State.User host = registered("13950000141");
        State.User guest = registered("13950000142");
        int gid = Others.party(host, guest);
        GroupSettingActivity settings = settings(main("13950000141"));

        // The host's quit is refused after confirmation: a toast, the screen stays open and the
        // host stays in the server's member set.
        settings.findViewById(R.id.tv_tuichuql).performClick();
        confirm(settings);
        waitFor(() -> "卡主不能退出酒局群".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(settings.isFinishing());
        assertTrue(server.state().groups.get(gid).members.contains(host.id));
    }
}
