/*
 * Checks what the author of a post learns about others' activity on it. Another user's like and
 * comment set the square tab's red dot and a count of 2, while a like given and taken back by a
 * third user adds nothing. The timeline lists both entries and a row opens the post. A second test
 * shows the empty view when nothing has happened.
 */
package com.privilio;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.activity.square.CricleCommentActivity;
import com.privilio.jiujian.ui.activity.square.NewLinetimeActivity;
import com.privilio.jiujian.ui.fragment.DynamicFragment;
import com.privilio.stubserver.State;

import org.junit.Test;

/** New likes and comments on my posts: the red dot, the count and the timeline. */
public class TimelineTest extends SquareTestBase {

    @Test
    public void authorSeesTheLikeAndCommentOfAnother() {
        State.Post p = post(registered("13930000401"), "有人来吗");
        CricleCommentActivity detail = PostDetailTest.open(main("13930000402"), "有人来吗");
        detail.findViewById(R.id.l_like).performClick();
        // The server must hold the like before the comment is sent.
        waitFor(() -> p.likes.size() == 1);
        PostDetailTest.send(detail, "我来");
        // A like taken back is not new.
        State.User fickle = registered("13930000403");
        Others.api(fickle, "mod", "circle", "act", "like", "cid", String.valueOf(p.id));
        Others.api(fickle, "mod", "circle", "act", "un_like", "cid", String.valueOf(p.id));

        MainActivity2 main = main("13930000401");
        DynamicFragment square = square(main);
        waitFor(() -> main.findViewById(R.id.iv_square_hongd).getVisibility() == View.VISIBLE);
        // Two: the first user's like and comment; the withdrawn like is not counted.
        assertEquals("2", ((TextView) square.getView().findViewById(R.id.tvSqNum)).getText().toString());
        square.getView().findViewById(R.id.rlNewMsg).performClick();
        // The red dot goes as soon as the entry is tapped, with no wait for the timeline.
        assertEquals(View.GONE, main.findViewById(R.id.iv_square_hongd).getVisibility());
        NewLinetimeActivity timeline = next(main, NewLinetimeActivity.class);
        RecyclerView list = timeline.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Rows show the actor's nickname, which the test expects to be "t" followed by the phone
        // for a registered user.
        row(timeline, list, R.id.tv_unick, "t13930000402").findViewById(R.id.item_bg).performClick();
        // The row opens the post detail with the post's id as cid.
        assertEquals(p.id, next(timeline, CricleCommentActivity.class).getIntent().getIntExtra("cid", 0));
    }

    @Test
    public void nothingNewShowsTheEmptyView() {
        MainActivity2 main = main("13930000411");
        square(main).getView().findViewById(R.id.rlNewMsg).performClick();
        NewLinetimeActivity timeline = next(main, NewLinetimeActivity.class);
        waitFor(() -> timeline.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals("列表暂时为空", ((TextView) timeline.findViewById(R.id.emptyText)).getText().toString());
    }
}
