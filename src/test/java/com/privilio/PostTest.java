/*
 * Publishes a post from the square's compose screen, PushFriendsCircleActivity, after first
 * checking that publishing with no text and no image is refused with a toast. Before the screen
 * opens, the test puts two temp PNG paths, comma-separated, in the "privilio.pick" system
 * property, then picks from the album entry of the add sheet. After publishing, it finds the
 * user's post in server state and checks the text, the two images, the city, and that each image
 * URL is a key in the server's files.
 */
package com.privilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.activity.square.PushFriendsCircleActivity;
import com.privilio.stubserver.State;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** A post with text, photos and the city, sent from the square; an empty post is refused. */
public class PostTest extends SquareTestBase {

    @Test
    public void postWithTwoPhotosAndCity() throws IOException {
        // Widths 8 and 9 give two different PNG files.
        System.setProperty("privilio.pick", photo(8).getAbsolutePath() + "," + photo(9).getAbsolutePath());
        MainActivity2 main = main("13930000201");
        int me = server.state().userByPhone("13930000201").id;
        square(main).getView().findViewById(R.id.ivPushCircle).performClick();
        PushFriendsCircleActivity push = next(main, PushFriendsCircleActivity.class);

        push.findViewById(R.id.iv_push).performClick();
        assertEquals("至少上传一张图片或内容不为空", ShadowToast.getTextOfLatestToast());

        ((EditText) push.findViewById(R.id.et_des)).setText("今晚一起喝一杯");
        RecyclerView grid = push.findViewById(R.id.picture_list);
        // Lays the screen out so the grid has child views; the first child holds the add button.
        layout(push);
        grid.getChildAt(0).findViewById(R.id.iv_add).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_xiangc).performClick();
        // Two photos plus the add cell make three items.
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        // The city is on when a location is known.
        assertEquals("成都市", ((TextView) push.findViewById(R.id.tv_city)).getText().toString());
        // The screen's upload token has come back before the user publishes.
        answered();
        waitFor(() -> true);
        push.findViewById(R.id.iv_push).performClick();

        waitFor(push::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // This user has just one post, so index 0 is the one just published.
        State.Post p = mine(me).get(0);
        assertEquals("今晚一起喝一杯", p.content);
        assertEquals(2, p.images.size());
        assertEquals("成都市", p.city);
        // Each image's imageUrl must be a key in the server's files map, which shows the upload
        // reached the server.
        for (Map<String, Object> img : p.images) {
            assertTrue(server.state().files.containsKey(String.valueOf(img.get("imageUrl"))));
        }
    }

    private File photo(int width) throws IOException {
        // A width×6 RGB PNG in a temp file that is removed when the JVM exits.
        File f = File.createTempFile("pic" + width, ".png");
        f.deleteOnExit();
        ImageIO.write(new BufferedImage(width, 6, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    private static List<State.Post> mine(int uid) {
        List<State.Post> out = new ArrayList<>();
        // Matching posts are copied into a new list while the lock is held, so callers can read
        // the list after the lock is released.
        synchronized (server.state()) {
            for (State.Post p : server.state().posts.values()) if (p.uid == uid) out.add(p);
        }
        return out;
    }
}
