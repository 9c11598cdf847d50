/*
 * Tests the my-posts screen reached from the my tab. Two posts are seeded for the user; one is
 * liked and the other is deleted through the list's buttons and a confirm dialog. After each step
 * the server state and the list are checked.
 */
package com.privilio;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.activity.my.MyFriendCircleActivity;
import com.privilio.stubserver.State;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** My posts, opened from the my tab: like and delete. */
public class MyPostsTest extends SquareTestBase {

    @Test
    public void likeAndDeleteMyPosts() {
        MainActivity2 main = main("13930000501");
        State.User me = server.state().userByPhone("13930000501");
        State.Post keep = post(me, "留着");
        State.Post gone = post(me, "删掉");
        main.findViewById(R.id.footer_my).performClick();
        // The my tab's fragment, tagged TAB3, must exist before its posts entry can be clicked.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("TAB3") != null);
        main.findViewById(R.id.l_mycricle).performClick();
        MyFriendCircleActivity mine = next(main, MyFriendCircleActivity.class);
        RecyclerView list = mine.findViewById(R.id.verticalRecyclerView);

        row(mine, list, R.id.tv_content, "留着").findViewById(R.id.l_like).performClick();
        // The like is checked on the server first and then in the row's shown count.
        waitFor(() -> keep.likes.contains(me.id));
        waitFor(() -> "1".equals(((TextView) row(mine, list, R.id.tv_content, "留着").findViewById(R.id.tv_links)).getText().toString()));

        row(mine, list, R.id.tv_content, "删掉").findViewById(R.id.tv_del).performClick();
        // The confirm dialog has its own tv_del button, which confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_del).performClick();
        // The deleted post ends with status 2 and one row remains; the last row() call checks that
        // this row is the kept post.
        waitFor(() -> gone.status == 2 && list.getAdapter().getItemCount() == 1);
        row(mine, list, R.id.tv_content, "留着");
    }
}
