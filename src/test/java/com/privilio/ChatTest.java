/*
 * End-to-end tests of one-to-one chat that drive the real screens against the test server. Each
 * test registers a second account, starts the main screen as the first, reaches ChatActivity
 * through search and profile in openChat, then acts and checks the server's stored messages or the
 * other side's screens. sent counts messages per sender and type, with type 0 for text, 1 for a
 * picture and 4 for a gift as these tests use them. setUp grants permissions, sets a location and
 * puts a generated image in the pick setting so picture sending has a file.
 */
package com.privilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.privilio.app.MyApplication;
import com.privilio.MessageInfoDao;
import com.privilio.app.dialog.BottomSheetDialog;
import com.privilio.app.dialog.DaShanTipDialog;
import com.privilio.app.dialog.OpenGiftDialog;
import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.activity.home.GetFriendInfoActivity;
import com.privilio.jiujian.ui.activity.mes.ChatActivity;
import com.privilio.jiujian.ui.activity.mes.QueryUserActivity;
import com.privilio.stubserver.State;

import org.junit.Before;
import org.junit.Rule;

import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;

import javax.imageio.ImageIO;


/** One-to-one chat: sending text, a gift and a picture, receiving, quota, menu and copy. */
public class ChatTest extends AppTestBase {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // Granted up front so camera, gallery and location requests pass without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        withLocation();
        File photo = tmp.newFile("p.png");
        // An 8 by 6 PNG; its path goes into the privilio.pick setting, which drain clears after
        // each test.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", photo);
        System.setProperty("privilio.pick", photo.getAbsolutePath());
    }

    @Test
    public void textGiftAndPictureReachTheOtherUser() {
        // The receiver is only registered here; its own login comes later in the test.
        State.User b = registered("13940000102");
        MainActivity2 a = main("13940000101");
        State.User me = server.state().userByPhone("13940000101");
        // Enough diamonds to pay for a gift; the wait below uses the drop in this value to see the
        // gift was paid.
        me.diamond = 1000;
        ChatActivity chat = openChat(a, b.id);

        type(chat, "晚上喝一杯");
        // Waits on the server's count rather than the screen, since the send goes over the
        // network.
        waitFor(() -> sent(me, 0) == 1);

        chat.findViewById(R.id.lin3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment present = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("present");
        RecyclerView gifts = find(present.getDialog().getWindow().getDecorView(), RecyclerView.class);
        // The gift list comes from a request; answered then makes sure no reply lands after the
        // delete below.
        waitFor(() -> gifts.getChildCount() > 0);
        answered();
        // As if the dialog's caching of the gift list had failed: the send reply finds no local gift.
        MyApplication.daoSession.getChatGiftInfoDao().deleteAll();
        ((ViewGroup) ((ViewGroup) gifts.getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
        present.getDialog().findViewById(R.id.tv_zengsong).performClick();
        waitFor(() -> me.diamond < 1000);
        answered();
        // Advances the main looper's clock by 4 seconds so tasks the send posted with a delay run
        // before the count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitFor(() -> sent(me, 4) == 1);

        chat.findViewById(R.id.lin4).performClick();
        // The gallery choice in the picture dialog, which gets its file from setUp.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_xiangc).performClick();
        waitFor(() -> sent(me, 1) == 1);

        // The other user's phone: its own database, its own login.
        answered();
        // Without this, the sender's stored rows would show in the receiver's list, since both
        // accounts share one app database in the test.
        MyApplication.daoSession.getMessageInfoDao().deleteAll();
        MainActivity2 other = main("13940000102");
        TextView badge = other.findViewById(R.id.tv_chat_msg);
        // Text, gift and picture make three unread messages for the badge.
        waitFor(() -> "3".equals(badge.getText().toString()));
        other.findViewById(R.id.footer_mes).performClick();
        RecyclerView list = other.findViewById(R.id.meslist);
        // All three share one friend key, so they form a single row.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("3", ((TextView) list.getChildAt(0).findViewById(R.id.tv_msg_count)).getText().toString());
        list.getChildAt(0).findViewById(R.id.rl_msg).performClick();
        ChatActivity received = next(other, ChatActivity.class);
        RecyclerView rows = received.findViewById(R.id.chat_msg_rv);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        // Oldest first: the text sent first is at position 0.
        assertEquals("晚上喝一杯", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_left_text)).getText().toString());

        State.User bNow = server.state().userByPhone("13940000102");
        long coins = bNow.coins;
        // Position 1 is the gift; opening it credits the receiver, so only a rise in coins is
        // checked.
        rows.getChildAt(1).findViewById(R.id.ll_gift_left).performClick();
        waitFor(() -> received.getSupportFragmentManager().findFragmentByTag("dialog") instanceof OpenGiftDialog);
        assertTrue(bNow.coins > coins);
    }

    @Test
    public void blankTextIsNotSentAndHelloPhraseIs() {
        State.User b = registered("13940000112");
        MainActivity2 a = main("13940000111");
        State.User me = server.state().userByPhone("13940000111");
        ChatActivity chat = openChat(a, b.id);

        type(chat, "   ");
        // Whitespace-only text adds no row and sends nothing.
        assertEquals(0, ((RecyclerView) chat.findViewById(R.id.chat_msg_rv)).getAdapter().getItemCount());

        // The first greeting phrase is sent; the server's last message must equal the first
        // configured phrase.
        chat.findViewById(R.id.tvItem1).performClick();
        waitFor(() -> sent(me, 0) == 1);
        assertEquals(server.state().cfg.helloLang.get(0), server.state().msgs.get(server.state().msgs.size() - 1).content);
    }

    @Test
    public void messageFromTheFriendShowsWhileChatIsOpenAndCanBeCopied() {
        State.User b = registered("13940000122");
        MainActivity2 a = main("13940000121");
        int aId = server.state().userByPhone("13940000121").id;
        ChatActivity chat = openChat(a, b.id);
        RecyclerView rows = chat.findViewById(R.id.chat_msg_rv);

        say(b, aId, "我到了");
        // Arrives while the chat is open, so it appears without reopening.
        waitFor(() -> rows.getChildCount() == 1);
        TextView text = rows.getChildAt(0).findViewById(R.id.tv_left_text);
        assertEquals("我到了", text.getText().toString());
        // Shown in the open chat, it is stored as read: no unread rows remain.
        assertEquals(0, MyApplication.daoSession.getMessageInfoDao().queryBuilder().where(MessageInfoDao.Properties.IsRead.eq(0)).count());

        rows.getChildAt(0).findViewById(R.id.ll_left_bg).performLongClick();
        // Long press opens the popup; its copy entry puts the text on the clipboard.
        find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.tv_copy).performClick();
        ClipboardManager clip = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("我到了", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // A gift arriving while the chat is open can be opened and pays the receiver.
        b.diamond = 10;
        // The friend's side first pays for gift 1 on the server, then announces it as a type 4
        // message with its ext.
        Others.api(b, "mod", "gift", "act", "send_gift", "to", String.valueOf(aId), "gift_id", "1");
        Others.api(b, "mod", "chat", "act", "send_msg", "fid", String.valueOf(aId), "type", "4",
                "ext", "{\"giftId\":\"1\",\"giftName\":\"啤酒\",\"giftCount\":\"1\",\"giftURL\":\"cfg/gift1.png\"}");
        // Also waits for position 1 to be bound, since a counted item may not yet have a view.
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(1) != null);
        State.User me = server.state().userByPhone("13940000121");
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_gift_left).performClick();
        waitFor(() -> chat.getSupportFragmentManager().findFragmentByTag("dialog") instanceof OpenGiftDialog);
        // Opening the gift credits the receiver 10 coins on the server.
        assertEquals(10, me.coins);
    }

    @Test
    public void greetingQuotaUsedUpOffersVipAndRetrySendsLater() {
        State.User b = registered("13940000132");
        MainActivity2 a = main("13940000131");
        State.User me = server.state().userByPhone("13940000131");
        int limit = server.state().cfg.greetDayLimit;
        // A limit of 0 refuses the first greeting; finally restores it because the server state
        // carries over to later tests.
        server.state().cfg.greetDayLimit = 0;
        try {
            ChatActivity chat = openChat(a, b.id);
            type(chat, "在吗");
            waitFor(() -> chat.getSupportFragmentManager().findFragmentByTag("dashan") instanceof DaShanTipDialog);
            RecyclerView rows = chat.findViewById(R.id.chat_msg_rv);
            // The refused text stays as a row with its error mark shown, and the server stored
            // nothing.
            waitFor(() -> rows.getChildCount() == 1 && rows.getChildAt(0).findViewById(R.id.chat_item_error).getVisibility() == View.VISIBLE);
            assertEquals(0, sent(me, 0));

            server.state().cfg.greetDayLimit = limit;
            // With the limit restored, tapping the error mark sends the message again and it goes
            // through.
            rows.getChildAt(0).findViewById(R.id.chat_item_error).performClick();
            waitFor(() -> sent(me, 0) == 1);
        } finally {
            server.state().cfg.greetDayLimit = limit;
        }
    }

    @Test
    public void moreMenuOfOneToOneChatOffersProfileReportAndBlock() {
        State.User b = registered("13940000142");
        MainActivity2 a = main("13940000141");
        ChatActivity chat = openChat(a, b.id);
        chat.findViewById(R.id.iv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The more menu is a bottom sheet under tag "dialog", and no fragment is tagged "common".
        assertTrue(chat.getSupportFragmentManager().findFragmentByTag("dialog") instanceof BottomSheetDialog);
        assertFalse(chat.getSupportFragmentManager().findFragmentByTag("common") != null);
    }


    /** Messages tab → find by ID → profile → "say hello": the chat with that user. */
    static ChatActivity openChat(MainActivity2 a, int fid) {
        a.findViewById(R.id.footer_mes).performClick();
        a.findViewById(R.id.iv_addfriend).performClick();
        QueryUserActivity query = next(a, QueryUserActivity.class);
        ((EditText) query.findViewById(R.id.et_id)).setText(String.valueOf(fid));
        query.findViewById(R.id.tv_query).performClick();
        GetFriendInfoActivity profile = next(query, GetFriendInfoActivity.class);
        // Clicks again on each poll, since the button may act only after the profile's reply has
        // arrived.
        waitFor(() -> {
            profile.findViewById(R.id.ll_dashan).performClick();
            return shadowOf(profile).peekNextStartedActivity() != null;
        });
        ChatActivity chat = next(profile, ChatActivity.class);
        // The chat's own requests (its upload token among them) are answered.
        answered();
        return chat;
    }

    private static void type(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.edit_text)).setText(text);
        chat.findViewById(R.id.emotion_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Messages of one type the server took from this user. */
    private static int sent(State.User from, int type) {
        // Reads under the state's lock, the same lock registered takes.
        synchronized (server.state()) {
            int n = 0;
            for (State.Msg m : server.state().msgs) {
                if (m.from == from.id && m.type == type) n++;
            }
            return n;
        }
    }

    /** A text sent from the other user's own phone. */
    static void say(State.User from, int to, String text) {
        Others.api(from, "mod", "chat", "act", "send_msg", "fid", String.valueOf(to), "type", "0", "content", text);
    }


    /**
     * Depth-first in child order; returns the first match or null when none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Fails the test at once when the id is missing.
     */
    private static View find(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull(v);
        return v;
    }
}
