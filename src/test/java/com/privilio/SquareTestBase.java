package com.privilio;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.fragment.DynamicFragment;
import com.privilio.stubserver.State;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** The square: a location fix, posts seeded for an author, and finding rows and sheets on screen. */
public abstract class SquareTestBase extends AppTestBase {

    @Before
    public void locate() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        withLocation();
    }

    /** A post of {@code author}, as another device would have sent it. */
    protected static State.Post post(State.User author, String content) {
        synchronized (server.state()) {
            State st = server.state();
            State.Post p = new State.Post();
            p.id = st.nextId();
            p.uid = author.id;
            p.content = content;
            p.lon = 104.07;
            p.lat = 30.66;
            p.time = State.now();
            st.posts.put(p.id, p);
            return p;
        }
    }

    /** Opens the square tab. */
    protected static DynamicFragment square(MainActivity2 main) {
        main.findViewById(R.id.footer_square).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("TAB1") != null);
        return (DynamicFragment) main.getSupportFragmentManager().findFragmentByTag("TAB1");
    }

    /** Lays the screen out and finds the list row whose view {@code textId} shows {@code text}. */
    protected static View row(Activity screen, RecyclerView list, int textId, String text) {
        View[] found = new View[1];
        waitFor(() -> {
            layout(screen);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(textId);
                if (t != null && text.equals(t.getText().toString())) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Measures and lays out the whole screen, so lists make their rows. */
    protected static void layout(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    /** The dialog fragment shown under {@code tag}, once it is there. */
    protected static DialogFragment dialog(FragmentManager fm, String tag) {
        waitFor(() -> fm.findFragmentByTag(tag) != null && ((DialogFragment) fm.findFragmentByTag(tag)).getDialog() != null
                && ((DialogFragment) fm.findFragmentByTag(tag)).getDialog().isShowing());
        return (DialogFragment) fm.findFragmentByTag(tag);
    }

    /** Taps entry {@code i} of a BottomSheetDialog. */
    protected static void sheetItem(DialogFragment sheet, int i) {
        ((ViewGroup) sheet.getDialog().findViewById(R.id.bottomSheetView)).getChildAt(i).performClick();
    }
}
