/*
 * Exercises a post's detail screen, CricleCommentActivity, opened by tapping the post in the
 * square feed of MainActivity2. The tests cover liking, commenting, replying, deleting comments
 * and replies, deleting the post and blocking its author. Posts and comments are set up through
 * helpers or through Others.api as other users. Results are checked both on screen and in the
 * State objects read from server.state(). send types into the input box and waits until the
 * comment exists on the server, and comment looks a comment up by post id and text while holding
 * the state's lock.
 */
package com.privilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.activity.square.CricleCommentActivity;
import com.privilio.jiujian.ui.fragment.DynamicItemFragment2;
import com.privilio.stubserver.State;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A post's detail: like, comments and replies, deleting a comment or the post, blocking. */
public class PostDetailTest extends SquareTestBase {

    @Test
    public void likeCommentReplyAndDeleteAComment() {
        // Another registered user writes the post, and the viewer logs in with a different number.
        State.Post p = post(registered("13930000302"), "周五喝酒");
        CricleCommentActivity detail = open(main("13930000301"), "周五喝酒");
        // The viewer's server id, which the post's likes set must contain after the like.
        int me = server.state().userByPhone("13930000301").id;

        detail.findViewById(R.id.l_like).performClick();
        waitFor(() -> p.likes.contains(me));
        // The like must show both in the server's likes and as "1" in the on-screen count.
        waitFor(() -> "1".equals(((TextView) detail.findViewById(R.id.tv_likes)).getText().toString()));

        send(detail, "算我一个");
        send(detail, "几点？");
        RecyclerView comments = detail.findViewById(R.id.recycler_comm);
        // A comment without replies: its sons come back without a list.
        row(detail, comments, R.id.tv_content, "算我一个").findViewById(R.id.item_content).performClick();
        // Tapping a comment puts the input in reply mode, shown by the hint prefix. The next send
        // then goes out as a reply to that comment.
        assertTrue(((EditText) detail.findViewById(R.id.edit_text)).getHint().toString().startsWith("回复 "));
        send(detail, "八点");
        State.Comment first = comment(p.id, "算我一个");
        // The reply's reid must equal the id of the comment that was tapped.
        waitFor(() -> comment(p.id, "八点") != null && comment(p.id, "八点").reid == first.id);
        // The reply must also appear in the nested list inside that comment's row.
        RecyclerView replies = row(detail, comments, R.id.tv_content, "算我一个").findViewById(R.id.verticalRecyclerView);
        row(detail, replies, R.id.tv_content, "八点");

        // A long press opens the sheet tagged "dialog". Its item 1 leaves the comment on the
        // server with status 0.
        row(detail, comments, R.id.tv_content, "几点？").findViewById(R.id.item_content).performLongClick();
        sheetItem(dialog(detail.getSupportFragmentManager(), "dialog"), 1);
        waitFor(() -> comment(p.id, "几点？").status == 0);
    }

    @Test
    public void deletingMyShownRepliesThenExpandingTheRest() {
        State.User author = registered("13930000332");
        State.User me = registered("13930000331");
        State.Post p = post(author, "谁来");
        // The author's top-level comment id is read from data._id and passed as reid for the three
        // replies below.
        String top = Others.api(author, "mod", "circle", "act", "new_comment", "cid", String.valueOf(p.id), "content", "我来")
                .getAsJsonObject("data").get("_id").getAsString();
        for (String reply : new String[]{"一", "二", "三"}) {
            Others.api(me, "mod", "circle", "act", "new_comment", "cid", String.valueOf(p.id), "reid", top, "content", reply);
        }
        CricleCommentActivity detail = open(main("13930000331"), "谁来");
        View comment = row(detail, detail.findViewById(R.id.recycler_comm), R.id.tv_content, "我来");
        RecyclerView replies = comment.findViewById(R.id.verticalRecyclerView);
        // The replies the test expects to be shown under the comment, newest first. Each is
        // deleted through a long press and sheet item 1.
        String[] shown = {"三", "二"};
        for (int i = 0; i < shown.length; i++) {
            row(detail, replies, R.id.tv_content, shown[i]).findViewById(R.id.item_content).performLongClick();
            sheetItem(dialog(detail.getSupportFragmentManager(), "dialog"), 1);
            answered();
            layout(detail);
            // The row count falls by one per deletion: 1 after the first and 0 after the second.
            assertEquals(shown.length - 1 - i, replies.getChildCount());
        }
        // The more link is tapped after both deletions, and the adapter is then expected to hold
        // no items.
        comment.findViewById(R.id.tv_sons_more).performClick();
        answered();
        assertEquals(0, replies.getAdapter().getItemCount());
    }

    @Test
    public void authorDeletesThePost() {
        MainActivity2 main = main("13930000311");
        // The viewer is the post's author here. Sheet item 0 and the tv_del confirmation delete
        // the post, which leaves its status at 2 and closes the screen.
        State.Post p = post(server.state().userByPhone("13930000311"), "删掉这条");
        CricleCommentActivity detail = open(main, "删掉这条");
        detail.findViewById(R.id.iv_more).performClick();
        sheetItem(dialog(detail.getSupportFragmentManager(), "dialog"), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_del).performClick();
        waitFor(detail::isFinishing);
        assertEquals(2, p.status);
    }

    @Test
    public void blockTheAuthor() {
        State.User author = registered("13930000322");
        post(author, "拉黑我");
        CricleCommentActivity detail = open(main("13930000321"), "拉黑我");
        int me = server.state().userByPhone("13930000321").id;
        detail.findViewById(R.id.iv_more).performClick();
        // Blocking takes linPb in the sheet tagged "dialog" and then tv_sure in the dialog tagged
        // "black". The relation from viewer to author then reads 2.
        dialog(detail.getSupportFragmentManager(), "dialog").getDialog().findViewById(R.id.linPb).performClick();
        dialog(detail.getSupportFragmentManager(), "black").getDialog().findViewById(R.id.tv_sure).performClick();
        waitFor(detail::isFinishing);
        assertEquals("拉黑成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(2), server.state().rel(me, author.id));
    }

    /** Opens the square and taps the post showing {@code content}. */
    static CricleCommentActivity open(MainActivity2 main, String content) {
        // The feed is the square's child fragment tagged "f0", and the post is found by its
        // tv_content text.
        DynamicItemFragment2 feed = (DynamicItemFragment2) square(main).getChildFragmentManager().findFragmentByTag("f0");
        RecyclerView list = feed.getView().findViewById(R.id.fujinVerticalView);
        row(main, list, R.id.tv_content, content).performClick();
        CricleCommentActivity detail = next(main, CricleCommentActivity.class);
        // Waits until the detail header shows the same text, so the screen has loaded that post.
        waitFor(() -> content.equals(((TextView) detail.findViewById(R.id.tv_content)).getText().toString()));
        return detail;
    }

    static void send(CricleCommentActivity detail, String text) {
        ((EditText) detail.findViewById(R.id.edit_text)).setText(text);
        detail.findViewById(R.id.tv_send).performClick();
        // The post id comes from the detail intent's "cid" extra, with 0 as the default. The wait
        // ends once the server holds a comment with this text.
        waitFor(() -> comment(detail.getIntent().getIntExtra("cid", 0), text) != null);
    }

    static State.Comment comment(int cid, String text) {
        // Iterates the comments while holding the state object's monitor. It returns the first
        // comment in map order that matches both post id and exact text, or null.
        synchronized (server.state()) {
            for (State.Comment c : server.state().comments.values()) {
                if (c.cid == cid && text.equals(c.content)) return c;
            }
            return null;
        }
    }
}
