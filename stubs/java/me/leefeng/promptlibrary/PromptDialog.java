// Stand-in for PromptDialog (me.leefeng.promptlibrary, not served by any registry): only the
// members this app calls.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A prompt laid over the activity's content: a dark rounded box in the middle with a spinner
 * (showLoading) or a text that goes by itself after the builder's loadingDuration (showSuccess).
 * Callable from any thread; the views change on the main thread.
 */
public class PromptDialog {

    private final Activity activity;
    private final Builder builder = new Builder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FrameLayout overlay;
    private ProgressBar progress;
    private TextView text;
    private final Runnable dismissNow = new Runnable() {
        @Override
        public void run() {
            if (overlay != null && overlay.getParent() != null) {
                ((ViewGroup) overlay.getParent()).removeView(overlay);
            }
        }
    };

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public Builder getDefaultBuilder() {
        return builder;
    }

    public void showLoading(String msg) {
        show(msg, true);
    }

    public void showSuccess(String msg) {
        show(msg, false);
    }

    /**
     * showError in this stub shows the same plain text box as showSuccess, with no icon, and goes
     * after the builder's loadingDuration, whereas the library's PromptDialog draws a distinct
     * error icon for it.
     */
    public void showError(String msg) {
        show(msg, false);
    }

    public void dismiss() {
        handler.removeCallbacks(dismissNow);
        handler.post(dismissNow);
    }

    private void show(final String msg, final boolean loading) {
        handler.removeCallbacks(dismissNow);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                ensureViews();
                progress.setVisibility(loading ? View.VISIBLE : View.GONE);
                text.setText(msg);
                text.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
                if (overlay.getParent() == null) {
                    ViewGroup root = activity.findViewById(android.R.id.content);
                    root.addView(overlay, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                if (!loading) {
                    handler.postDelayed(dismissNow, builder.loadingDuration);
                }
            }
        });
    }

    private void ensureViews() {
        if (overlay != null) {
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        overlay = new FrameLayout(activity);
        overlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return !builder.touchAble;
            }
        });
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(builder.round * density);
        box.setBackground(bg);
        progress = new ProgressBar(activity);
        box.addView(progress);
        text = new TextView(activity);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        box.addView(text);
        overlay.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
