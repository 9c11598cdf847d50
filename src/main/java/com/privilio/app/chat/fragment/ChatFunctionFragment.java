package com.privilio.app.chat.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.privilio.jiujian.ui.activity.mes.ChatActivity;

/**
 * The "more" page of the chat input panel: send a photo or video from the album, or take one.
 */
public class ChatFunctionFragment extends Fragment {
    public static final int ALBUM = 0;
    public static final int CAMERA = 1;

    /**
     * Receives the function picked: ALBUM or CAMERA.
     */
    public interface FunctionListener {
        void onFunction(int type);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(16);
        root.setPadding(pad, pad, pad, pad);
        root.addView(item("相册", android.R.drawable.ic_menu_gallery, ALBUM));
        root.addView(item("拍摄", android.R.drawable.ic_menu_camera, CAMERA));
        return root;
    }

    private View item(String label, int icon, int type) {
        TextView item = new TextView(getContext());
        item.setText(label);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        item.setTextColor(Color.DKGRAY);
        item.setGravity(Gravity.CENTER);
        item.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        item.setCompoundDrawablePadding(dp(4));
        item.setLayoutParams(new LinearLayout.LayoutParams(dp(72), ViewGroup.LayoutParams.WRAP_CONTENT));
        item.setOnClickListener(v -> {
            FunctionListener listener = listener();
            if (listener != null) {
                listener.onFunction(type);
            }
        });
        return item;
    }

    /**
     * The host when it listens itself; otherwise the chat screen, whose permission check opens
     * the album (0) or the camera (1).
     */
    private FunctionListener listener() {
        if (getActivity() instanceof FunctionListener) {
            return (FunctionListener) getActivity();
        }
        if (getActivity() instanceof ChatActivity) {
            return ((ChatActivity) getActivity())::checkPermission;
        }
        return null;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
