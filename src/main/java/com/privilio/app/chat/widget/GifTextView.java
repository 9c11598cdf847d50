package com.privilio.app.chat.widget;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text of a chat message or comment, with its emotions drawn larger than the letters around
 * them. The emotions are the system's emoji (see ChatEmotionFragment), which have no frames to
 * animate: nothing is posted to the handler, so a list clearing its handler while it scrolls
 * loses nothing here.
 */
public class GifTextView extends AppCompatTextView {
    private static final float EMOTION_SCALE = 1.3f;

    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows text with its emotions enlarged. handler is the list's shared handler and
     * isAnimated whether animated emotions may run; neither changes system emoji.
     */
    public void setSpanText(Handler handler, String text, boolean isAnimated) {
        if (text == null) {
            setText(null);
            return;
        }
        SpannableString span = new SpannableString(text);
        int i = 0;
        while (i < text.length()) {
            int cp = text.codePointAt(i);
            int next = i + Character.charCount(cp);
            if (isEmotion(cp)) {
                // A variation selector or joiner after an emoji belongs to it.
                while (next < text.length() && (text.charAt(next) == '\uFE0F' || text.charAt(next) == '\u200D')) {
                    next++;
                }
                span.setSpan(new RelativeSizeSpan(EMOTION_SCALE), i, next, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i = next;
        }
        setText(span);
    }

    private static boolean isEmotion(int cp) {
        return cp >= 0x1F300 && cp <= 0x1FAFF || cp >= 0x2600 && cp <= 0x27BF;
    }
}
