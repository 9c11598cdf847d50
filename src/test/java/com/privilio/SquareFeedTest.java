/*
 * Drives the square's feed end to end against the test server: posts are seeded straight into the
 * shared server state, a signed-in main screen is opened, and rows are found by their text and
 * tapped. Each action is checked twice: in the server state (likes, follow relations) and on
 * screen (counts, sheet labels, started intents). Every sheet here is tagged "dialog", so a step
 * that reopens one first waits for the previous one to close.
 */
package com.privilio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.privilio.app.adapter.SquareAdapter;
import com.privilio.app.chat.FullImageActivity;
import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.activity.other.ComplainActivity;
import com.privilio.jiujian.ui.fragment.DynamicItemFragment2;
import com.privilio.stubserver.State;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The square's feed tabs: posts, like/unlike, copy, follow/unfollow, report. */
public class SquareFeedTest extends SquareTestBase {

    @Test
    public void likeCopyFollowAndReportFromTheFeed() {
        State.User author = registered("13930000102");
        State.Post first = post(author, "第一条动态");
        State.Post second = post(author, "第二条动态");
        // Three likes from ids that belong to no user, so this post carries likes the other two
        // lack; the check below expects it in the adapter's data exactly once.
        post(author, "热门动态").likes.addAll(Arrays.asList(-1, -2, -3));
        MainActivity2 main = main("13930000101");
        int me = server.state().userByPhone("13930000101").id;
        DynamicItemFragment2 feed = (DynamicItemFragment2) square(main).getChildFragmentManager().findFragmentByTag("f0");
        RecyclerView list = feed.getView().findViewById(R.id.fujinVerticalView);
        // Waits until the newest list has rendered, so the count below runs on loaded data.
        row(main, list, R.id.tv_content, "第一条动态");
        // A recommended post is not listed again among the newest.
        answered();
        assertEquals(1, ((SquareAdapter) list.getAdapter()).getData().stream().filter(d -> "热门动态".equals(d.getContent())).count());

        // The row is looked up again before every tap and read, because an update may rebind or
        // replace the row view found earlier.
        row(main, list, R.id.tv_content, "第二条动态").findViewById(R.id.l_like).performClick();
        waitFor(() -> second.likes.contains(me));
        waitFor(() -> "1".equals(((TextView) row(main, list, R.id.tv_content, "第二条动态").findViewById(R.id.tv_likes)).getText().toString()));
        // A second tap on the same like control takes the like back, so both the server's set and
        // the shown count return to zero.
        row(main, list, R.id.tv_content, "第二条动态").findViewById(R.id.l_like).performClick();
        waitFor(() -> second.likes.isEmpty());
        waitFor(() -> "0".equals(((TextView) row(main, list, R.id.tv_content, "第二条动态").findViewById(R.id.tv_likes)).getText().toString()));

        row(main, list, R.id.tv_content, "第一条动态").findViewById(R.id.tv_content).performLongClick();
        // The long-press sheet is shown through the activity's fragment manager, and its entry 0
        // copies the post text.
        sheetItem(dialog(main.getSupportFragmentManager(), "dialog"), 0);
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("第一条动态", cm.getText().toString());

        // Not followed: the sheet offers to follow, and following is what it does; then the reverse.
        row(main, list, R.id.tv_content, "第一条动态").findViewById(R.id.iv_more).performClick();
        // The more sheet lives in the feed fragment's child fragment manager, unlike the copy
        // sheet above.
        DialogFragment sheet = dialog(feed.getChildFragmentManager(), "dialog");
        assertEquals("关注用户", ((TextView) sheet.getDialog().findViewById(R.id.tvGz)).getText().toString());
        sheet.getDialog().findViewById(R.id.tvGz).performClick();
        waitFor(() -> follows(me, author.id));
        // Waiting for the closed sheet to leave keeps dialog() from returning the old sheet, still
        // under "dialog", instead of the reopened one.
        waitFor(() -> feed.getChildFragmentManager().findFragmentByTag("dialog") == null);
        row(main, list, R.id.tv_content, "第一条动态").findViewById(R.id.iv_more).performClick();
        DialogFragment sheet2 = dialog(feed.getChildFragmentManager(), "dialog");
        assertEquals("取消关注", ((TextView) sheet2.getDialog().findViewById(R.id.tvGz)).getText().toString());
        sheet2.getDialog().findViewById(R.id.tvGz).performClick();
        waitFor(() -> !follows(me, author.id));

        waitFor(() -> feed.getChildFragmentManager().findFragmentByTag("dialog") == null);
        row(main, list, R.id.tv_content, "第一条动态").findViewById(R.id.iv_more).performClick();
        dialog(feed.getChildFragmentManager(), "dialog").getDialog().findViewById(R.id.tvJb).performClick();
        Intent complain = shadowOf(main).getNextStartedActivity();
        assertEquals(ComplainActivity.class.getName(), complain.getComponent().getClassName());
        // The report screen gets type "1" and the post's id as a string.
        assertEquals("1", complain.getStringExtra("type_id"));
        assertEquals(String.valueOf(first.id), complain.getStringExtra("mod_id"));
    }

    @Test
    public void likedFourPicturePostStillShowsFourPictures() {
        State.Post post = post(registered("13930000104"), "四张图");
        for (int i = 1; i <= 4; i++) {
            post.images.add(Map.of("imageUrl", "p" + i + ".jpg"));
        }
        MainActivity2 main = main("13930000103");
        RecyclerView list = square(main).getChildFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.fujinVerticalView);
        row(main, list, R.id.tv_content, "四张图").findViewById(R.id.l_like).performClick();
        waitFor(() -> "1".equals(((TextView) row(main, list, R.id.tv_content, "四张图").findViewById(R.id.tv_likes)).getText().toString()));
        RecyclerView grid = row(main, list, R.id.tv_content, "四张图").findViewById(R.id.recycler_pic);
        // The last child of the picture grid is the fourth picture; the like must not change how
        // many pictures the grid holds.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), viewer.getComponent().getClassName());
        List<String> shown = viewer.getStringArrayListExtra("data");
        assertEquals(4, shown.size());
        // The viewer receives full CDN URLs, and its start index must point at p4.jpg, index 3 of
        // 4; a missing extra gives -1 and the lookup throws, failing the test.
        assertEquals(server.cdn() + "p4.jpg", shown.get(viewer.getIntExtra("curentPosion", -1)));
    }

    /**
     * True only for a recorded relation of 0 from a to b; a null from rel means no relation, and
     * the null check comes first so unboxing cannot throw.
     */
    private static boolean follows(int a, int b) {
        synchronized (server.state()) {
            Integer r = server.state().rel(a, b);
            return r != null && r == 0;
        }
    }
}
