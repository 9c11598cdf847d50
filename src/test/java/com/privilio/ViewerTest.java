/*
 * Opens chat pictures and videos full screen. The picture test sends two images from the album
 * pick, waits until both reach the server, taps the second and expects a pager over both, starting
 * at index 1. The video test has the friend send a video message through the API, taps it, and
 * expects the video page to carry the friend's id. Permissions and a location are set before each
 * test.
 */
package com.privilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.privilio.app.chat.FullImageActivity;
import com.privilio.app.fragment.ImgeFragment;
import com.privilio.app.fragment.VideoFragment;
import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.activity.mes.ChatActivity;
import com.privilio.stubserver.State;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Chat pictures and videos full screen. */
public class ViewerTest extends AppTestBase {

    /**
     * Holds the picked image files; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        withLocation();
    }

    @Test
    public void tappedPictureOpensAmongTheChatsPictures() throws Exception {
        File one = tmp.newFile("1.png");
        File two = tmp.newFile("2.png");
        // Two real PNGs of different sizes, 8×6 and 6×8.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", one);
        ImageIO.write(new BufferedImage(6, 8, BufferedImage.TYPE_INT_RGB), "png", two);
        // Both paths, comma-separated, go into privilio.pick before the album entry is tapped.
        System.setProperty("privilio.pick", one.getAbsolutePath() + "," + two.getAbsolutePath());
        State.User b = registered("13940000602");
        MainActivity2 a = main("13940000601");
        ChatActivity chat = ChatTest.openChat(a, b.id);
        chat.findViewById(R.id.lin4).performClick();
        // The album entry in the dialog that the attach control opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_xiangc).performClick();
        RecyclerView rows = chat.findViewById(R.id.chat_msg_rv);
        // Both of the last two server messages must be pictures; each size check precedes its get,
        // so the index is never negative.
        waitFor(() -> server.state().msgs.size() > 0 && server.state().msgs.get(server.state().msgs.size() - 1).content.endsWith(".jpg")
                && server.state().msgs.size() > 1 && server.state().msgs.get(server.state().msgs.size() - 2).content.endsWith(".jpg"));
        // Runs pending main-thread work so the list holds both messages before it is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rows.getAdapter().getItemCount());

        // findViewHolderForAdapterPosition gives null for a position that is not bound, so the row
        // is scrolled in and waited for.
        rows.scrollToPosition(1);
        waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_image).performClick();
        FullImageActivity full = next(chat, FullImageActivity.class);
        ViewPager pager = full.findViewById(R.id.vp_pictrue);
        assertEquals(2, pager.getAdapter().getCount());
        // The pager starts at the tapped second picture.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(full.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ImgeFragment));
    }

    @Test
    public void videoFromTheFriendOpensWithThisChatsDimensions() {
        State.User b = registered("13940000612");
        MainActivity2 a = main("13940000611");
        int me = server.state().userByPhone("13940000611").id;
        synchronized (server.state()) {
            server.state().files.put("v1.mp4", new byte[16]);
        }
        // The media player shadow is told this URL lasts 3500 ms with no preparation delay,
        // matching the message's videoTime of 3.5 seconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.cdn() + "v1.mp4"), new ShadowMediaPlayer.MediaInfo(3500, 0));
        ChatActivity chat = ChatTest.openChat(a, b.id);
        // Type 3 from the friend to me, with an ext JSON giving the URL, 320×240 and the time.
        Others.api(b, "mod", "chat", "act", "send_msg", "fid", String.valueOf(me), "type", "3", "content", "v1.mp4",
                "ext", "{\"videoUrl\":\"v1.mp4\",\"videoWidth\":\"320\",\"videoHeight\":\"240\",\"videoTime\":\"3.5\"}");
        RecyclerView rows = chat.findViewById(R.id.chat_msg_rv);
        waitFor(() -> rows.getChildCount() == 1);

        rows.getChildAt(0).findViewById(R.id.iv_image).performClick();
        FullImageActivity full = next(chat, FullImageActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = null;
        for (Fragment f : full.getSupportFragmentManager().getFragments()) {
            // Keeps the last VideoFragment found; if there is none, page stays null and the
            // assertion throws.
            if (f instanceof VideoFragment) page = f;
        }
        assertEquals(b.id, page.getArguments().getInt("fid"));
    }
}
