/*
 * Tests the party details screen from both the host's side and a guest's side. Hosts publish
 * through the server API, guests sign up and are invited, and each test builds
 * PartyDetailsActivity or a group ChatActivity as one user at a time. It then drives sign-up,
 * invite, start, sign-in, leaving, leave requests, finishing, kick-out, cancelling and reporting.
 * Scene steps go straight to the server's party module through call, while as switches which user
 * the app's stored session belongs to, so a screen must be built after the as for the user it
 * should show. Results are checked on the party's status and on each guest's invitation status in
 * the server state.
 */
package com.privilio;

import static com.privilio.PublishPartyTest.idle;
import static com.privilio.PublishPartyTest.place;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.privilio.app.MyApplication;
import com.privilio.app.baseData.EBShareData;
import com.privilio.app.chat.adapter.ChatAdapter;
import com.privilio.app.dialog.BottomSheetDialog;
import com.privilio.app.dialog.FinishPartyDialog;
import com.privilio.app.dialog.FinishPartyDialog2;
import com.privilio.jiujian.ui.activity.mes.ChatActivity;
import com.privilio.jiujian.ui.activity.mes.XieShangTuichuActivity;
import com.privilio.jiujian.ui.activity.other.ComplainActivity;
import com.privilio.jiujian.ui.activity.party.PartyDetailsActivity;
import com.privilio.jiujian.ui.activity.party.PartyOutActivity;
import com.privilio.stubserver.State;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.Collections;
import java.util.stream.Collectors;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** A party's details for its host and a guest: sign up, invite, start, sign in, leave, finish, cancel. */
public class PartyDetailsTest extends AppTestBase {

    @Before
    public void setUp() {
        // All permissions are granted through PublishPartyTest before each test.
        PublishPartyTest.grantAll();
    }

    @Test
    public void guestSignsUpHostInvitesAndStartsGuestSignsIn() throws IOException {
        host("13920000201");
        // The party has two seats and starts three hours from now.
        State.Party p = party("13920000201", 2, 3 * 3600);
        // The app's session is switched to the new guest before the details are built, so the
        // screen loads as the guest.
        as(registered("13920000202"));
        PartyDetailsActivity guest = details(p);
        guest.findViewById(R.id.tv_status).performClick();
        waitFor(() -> ivt(p, "13920000202") != null);
        // Signing up from tv_status creates the guest's invitation with status 0.
        assertEquals(0, ivt(p, "13920000202").status);

        // A fresh details screen is built after switching back to the host, since the earlier
        // screen was loaded for the guest.
        as(server.state().userByPhone("13920000201"));
        PartyDetailsActivity host = details(p);
        // The guest's is the only member row. Clicking its button moves the invitation status from
        // 0 to 1.
        member(host, 0, R.id.tv_btn).performClick();              // 邀请
        waitFor(() -> ivt(p, "13920000202").status == 1);
        assertEquals("开始酒局", text(host, R.id.my_tv_status));
        host.findViewById(R.id.my_tv_status).performClick();
        waitFor(host::isFinishing);
        // Starting the party closes the host's screen and sets the party status to 2.
        assertEquals(2, p.status);

        as(server.state().userByPhone("13920000202"));
        guest = details(p);
        assertEquals(View.VISIBLE, guest.findViewById(R.id.lBaoming).getVisibility());
        View signIn = guest.findViewById(R.id.tv_qiand);
        signIn.performClick();
        // Sign-in finishes when the button becomes disabled, and the invitation status then reads
        // 2.
        waitFor(() -> !signIn.isEnabled());
        assertEquals("已签到", text(guest, R.id.tv_qiand));
        assertEquals(2, ivt(p, "13920000202").status);
    }

    @Test
    public void finishingTooEarlyExplainsTheWait() throws IOException {
        host("13920000203");
        State.Party p = party("13920000203", 2, 3 * 3600);
        joined(p, "13920000204", true);
        call("13920000203", "start_party", "pid", p.id + "");
        // The guest signs in with the party's own coordinates, so the started party has a
        // signed-in guest before the host tries to finish.
        call("13920000204", "sign_in", "pid", p.id + "", "longit", p.lon + "", "latit", p.lat + "");
        as(server.state().userByPhone("13920000203"));
        PartyDetailsActivity host = details(p);
        host.findViewById(R.id.my_tv_status).performClick();
        // The first click shows FinishPartyDialog2 under tag finish. Confirming it replaces it,
        // under the same tag, with FinishPartyDialog, the wait notice, because startTime is still
        // three hours ahead.
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("finish") instanceof FinishPartyDialog2);
        idle();
        ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("finish")).getDialog().findViewById(R.id.btnConfirm).performClick();
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("finish") instanceof FinishPartyDialog);
        DialogFragment wait = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("finish");
        assertEquals("开始" + server.state().cfg.partyDoneLmt + "小时后可完成酒局",
                ((android.widget.TextView) wait.getDialog().findViewById(R.id.tvTitle2)).getText().toString());
        wait.getDialog().findViewById(R.id.btnConfirm).performClick();

        synchronized (server.state()) {
            // With startTime two hours in the past, the next click finishes the party. The test
            // relies on cfg.partyDoneLmt being no more than two hours.
            p.startTime = State.now() - 2 * 3600;                  // the party has run for two hours
        }
        host.findViewById(R.id.my_tv_status).performClick();
        waitFor(host::isFinishing);
        assertEquals(3, p.status);
        // After finishing, both the party and the signed-in guest's invitation read status 3.
        assertEquals(3, ivt(p, "13920000204").status);
    }

    @Test
    public void guestQuitsLongBeforeTheStart() throws IOException {
        host("13920000205");
        State.Party p = party("13920000205", 2, 3 * 3600);
        // joined leaves the app running as the guest, so the details open from the guest's side.
        joined(p, "13920000206", true);
        PartyDetailsActivity guest = details(p);
        guest.findViewById(R.id.tv_tuichu).performClick();
        confirm(guest, "present");
        waitFor(guest::isFinishing);
        // Three hours before the start, leaving needs only the confirm, and the invitation status
        // becomes 6.
        assertEquals(6, ivt(p, "13920000206").status);
    }

    @Test
    public void guestLeavingNearTheStartAsksTheHostAndWithdraws() throws IOException {
        host("13920000207");
        // This party starts in one hour, and here leaving goes through PartyOutActivity as a
        // request rather than leaving at once.
        State.Party p = party("13920000207", 2, 3600);
        joined(p, "13920000208", true);
        PartyDetailsActivity guest = details(p);
        guest.findViewById(R.id.tv_tuichu).performClick();
        confirm(guest, "present");
        PartyOutActivity out = next(guest, PartyOutActivity.class);
        // l_xieyi is clicked before the iv_sub submit. One pending request (status 0) is then
        // recorded for this party.
        out.findViewById(R.id.l_xieyi).performClick();
        out.findViewById(R.id.iv_sub).performClick();
        waitFor(out::isFinishing);
        assertEquals(1, server.state().outs.stream().filter(o -> o.pid == p.id && o.status == 0).count());

        guest = details(p);
        // g is an effectively final copy for the lambdas below, since guest is reassigned.
        PartyDetailsActivity g = guest;
        waitFor(() -> g.findViewById(R.id.ll_apply_out_cancel).getVisibility() == View.VISIBLE);
        g.findViewById(R.id.ll_apply_out_cancel).performClick();
        confirm(g, "present");
        waitFor(() -> g.findViewById(R.id.tv_tuichu).getVisibility() == View.VISIBLE);
        // Withdrawing removes the pending request, and the guest's invitation keeps status 1.
        assertEquals(0, server.state().outs.stream().filter(o -> o.pid == p.id && o.status == 0).count());
        assertEquals(1, ivt(p, "13920000208").status);
    }

    @Test
    public void hostAgreesToALeaveRequestFromTheGroupChat() throws IOException {
        host("13920000209");
        State.Party p = party("13920000209", 2, 3600);
        joined(p, "13920000210", true);
        call("13920000210", "apply_out", "pid", p.id + "", "reason", "协商后同意退出酒局");
        as(server.state().userByPhone("13920000209"));
        // The messages tab opens the group with its leave notice unread (MesFragment2.openChat).
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent()
                .putExtra("gid", p.gid).putExtra("newExitMsg", true)).setup().get();
        // A non-empty tv_gidTime means the group's data has loaded.
        waitFor(() -> !text(chat, R.id.tv_gidTime).isEmpty());
        chat.findViewById(R.id.tvExitMes).performClick();
        XieShangTuichuActivity requests = next(chat, XieShangTuichuActivity.class);
        RecyclerView list = requests.findViewById(R.id.recyclerView);
        // idle runs inside the condition so each poll lets the request list lay out.
        waitFor(() -> {
            idle();
            return list.findViewHolderForAdapterPosition(0) != null;
        });
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_tongyi).performClick();
        confirm(requests, "present");
        // Agreeing to the request sets the guest's invitation status to 7.
        waitFor(() -> ivt(p, "13920000210").status == 7);
    }

    @Test
    public void hostKicksOutAnInvitedGuest() throws IOException {
        host("13920000211");
        State.Party p = party("13920000211", 2, 3 * 3600);
        joined(p, "13920000212", true);
        as(server.state().userByPhone("13920000211"));
        PartyDetailsActivity host = details(p);
        // The same row button now acts on an invited guest. After the confirm, the invitation
        // status becomes 4.
        member(host, 0, R.id.tv_btn).performClick();              // 移出
        confirm(host, "present");
        waitFor(() -> ivt(p, "13920000212").status == 4);
    }

    @Test
    public void hostCancelsWithThePenaltyNotice() throws IOException {
        host("13920000213");
        State.Party p = party("13920000213", 2, 3 * 3600);
        joined(p, "13920000214", true);
        as(server.state().userByPhone("13920000213"));
        PartyDetailsActivity host = details(p);
        host.findViewById(R.id.my_tv_quxiao).performClick();
        idle();
        DialogFragment tip = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("present");
        // The cancel notice is built from cfg.partyOffLmt. After the confirm, the party reads
        // status 4 and the guest's invitation reads 8.
        assertEquals("取消后您将" + server.state().cfg.partyOffLmt + "小时无法重新发布酒局确定取消酒局？",
                ((android.widget.TextView) tip.getDialog().findViewById(R.id.tv_content)).getText().toString());
        confirm(host, "present");
        waitFor(host::isFinishing);
        assertEquals(4, p.status);
        assertEquals(8, ivt(p, "13920000214").status);
    }

    @Test
    public void guestReportsAParty() throws IOException {
        host("13920000215");
        State.Party p = party("13920000215", 2, 3 * 3600);
        as(registered("13920000216"));
        PartyDetailsActivity guest = details(p);
        guest.findViewById(R.id.iv_more).performClick();
        idle();
        BottomSheetDialog sheet = (BottomSheetDialog) guest.getSupportFragmentManager().findFragmentByTag("dialog");
        // More opens a BottomSheetDialog tagged dialog. Its option with view tag 0 starts
        // ComplainActivity with type_id "3" and the party id as mod_id, both as Strings.
        sheet.getDialog().findViewById(R.id.bottomSheetView).findViewWithTag(0).performClick();
        Intent report = shadowOf(guest).getNextStartedActivity();
        assertEquals(ComplainActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("3", report.getStringExtra("type_id"));
        assertEquals(p.id + "", report.getStringExtra("mod_id"));
    }

    @Test
    public void leaveRequestShowsInTheOpenGroupChat() throws IOException {
        host("13920000217");
        State.Party p = party("13920000217", 2, 3600);
        State.User guest = registered("13920000218");
        call(guest.phone, "sign_party", "pid", p.id + "");
        call("13920000217", "ivt_sign", "ivt_id", ivt(p, guest.phone).id + "", "status", "1");
        // The app is still signed in as the host. The invite leaves one stored message, and
        // waiting for it means the chat opens with that message.
        waitFor(() -> MyApplication.daoSession.getMessageInfoDao().count() == 1);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("gid", p.gid)).setup().get();
        waitFor(() -> !text(chat, R.id.tv_gidTime).isEmpty());
        ChatAdapter messages = (ChatAdapter) ((RecyclerView) chat.findViewById(R.id.chat_msg_rv)).getAdapter();
        assertEquals(1, messages.getData().size());
        // That message is the chat's only entry and has message type 7.
        assertEquals(7, messages.getData().get(0).getMessageType());

        call(guest.phone, "apply_out", "pid", p.id + "", "reason", "协商后同意退出酒局");
        // The leave request arrives while the chat is already open. The notice must name the
        // guest, and no EventBus error may have been logged while it was delivered.
        waitFor(() -> chat.findViewById(R.id.tvExitMes).getVisibility() == View.VISIBLE);
        assertEquals(guest.unick + "申请退出酒局", text(chat, R.id.tvExitMes));
        assertEquals(Collections.emptyList(), ShadowLog.getLogsForTag("EventBus").stream()
                .filter(l -> l.type == Log.ERROR).map(l -> l.msg).collect(Collectors.toList()));
    }

    // ---- helpers ----

    /** The host's start: config fetched and the main screen's own login refresh done. */
    static void host(String phone) {
        main(place(phone));
        // Waiting for the server to mark the host online means later API calls come after the
        // app's session is up.
        waitFor(() -> server.state().userByPhone(phone).online);
    }

    /** The app now runs as this user. */
    static void as(State.User u) {
        // Only the stored session changes; no screen is started, so screens built afterwards run
        // as this user.
        EBShareData.saveUserJson(server.signIn(u.phone));
    }

    /** The details screen as the party lists open it (extra pid, a String), once loaded. */
    static PartyDetailsActivity details(State.Party p) {
        PartyDetailsActivity d = Robolectric.buildActivity(PartyDetailsActivity.class,
                new Intent().putExtra("pid", p.id + "")).setup().get();
        // Both the content and count texts are filled only once the details reply has been
        // applied; idle then runs pending layouts.
        waitFor(() -> !text(d, R.id.tvContent).isEmpty() && !text(d, R.id.tvCount2).isEmpty());
        idle();
        return d;
    }

    /** A view of member row {@code row} in the details' list. */
    static View member(PartyDetailsActivity d, int row, int id) {
        RecyclerView list = d.findViewById(R.id.verticalRecyclerView);
        // idle runs inside the condition so each poll lets the member list lay out row positions.
        waitFor(() -> {
            idle();
            return list.findViewHolderForAdapterPosition(row) != null;
        });
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    static void confirm(FragmentActivity a, String tag) {
        // idle runs first so the dialog fragment under the tag exists and has its Dialog. The
        // confirm button is always tv_sure.
        idle();
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getDialog()
                .findViewById(R.id.tv_sure).performClick();
    }

    /** A guest signed up (and invited by the host when {@code invited}); the app runs as the guest. */
    static void joined(State.Party p, String phone, boolean invited) throws IOException {
        State.User g = registered(phone);
        as(g);
        // sign_party creates the guest's invitation, which ivt finds by uid. With invited set, the
        // host then accepts it with ivt_sign status 1.
        call(phone, "sign_party", "pid", p.id + "");
        if (invited) {
            State.User host = server.state().user(p.uid);
            call(host.phone, "ivt_sign", "ivt_id", ivt(p, phone).id + "", "status", "1");
        }
    }

    /** A host's open party published through the server's API, starting in {@code inSecs}. */
    static State.Party party(String phone, int num, long inSecs) throws IOException {
        // The front is the first of the server's party fronts, and the coordinates are fixed at
        // 104.07, 30.66.
        call(phone, "new_party", "front", server.state().partyFront.get(0), "type", "0", "diamond", "0",
                "num", num + "", "startTime", (State.now() + inSecs) + "", "province", "四川省", "city", "成都市",
                "address", "春熙路1号", "room", "春熙路1号", "longit", "104.07", "latit", "30.66", "into", "聚一聚");
        // new_party's reply is not read here, so the party is found afterwards as the last of this
        // user's parties in the map's iteration order. This is null if none exists; with one party
        // per host, as in these tests, it is the one just made.
        State.Party last = null;
        for (State.Party p : server.state().parties.values()) {
            if (p.uid == server.state().userByPhone(phone).id) {
                last = p;
            }
        }
        return last;
    }

    /** One party/* call as that user's current session. */
    static void call(String phone, String act, String... kv) throws IOException {
        // u.sn is read at call time, so the call uses whatever session the server holds for the
        // user now.
        State.User u = server.state().userByPhone(phone);
        FormBody.Builder form = new FormBody.Builder().add("mod", "party").add("act", act)
                .add("uid", u.id + "").add("sn", u.sn);
        // kv must hold name/value pairs. An odd length makes kv[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        String reply = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl())
                .post(form.build()).build()).execute().body().string();
        // Success is checked on the raw JSON text, and the whole reply becomes the failure
        // message.
        assertTrue(reply, reply.contains("\"ok\":1"));
    }

    static State.Ivt ivt(State.Party p, String phone) {
        // p.ivt is searched under the state lock. It returns null when the user has no invitation,
        // which the sign-up waitFor relies on.
        synchronized (server.state()) {
            int uid = server.state().userByPhone(phone).id;
            for (State.Ivt v : p.ivt) {
                if (v.uid == uid) {
                    return v;
                }
            }
            return null;
        }
    }
}
