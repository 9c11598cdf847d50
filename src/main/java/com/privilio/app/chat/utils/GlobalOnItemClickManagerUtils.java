package com.privilio.app.chat.utils;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.EditText;

import java.lang.ref.WeakReference;

/**
 * Routes taps on the emotion panel to the input box last attached: an emotion is put in at the
 * cursor (replacing a selection), the delete key removes what is before the cursor, one emotion
 * at a time. One instance serves every screen; attaching another box replaces the previous one.
 */
public class GlobalOnItemClickManagerUtils {
    /**
     * The panel's delete key, the last item of ChatEmotionFragment's grid.
     */
    public static final String DELETE = "\u232B";

    private static GlobalOnItemClickManagerUtils instance;
    /**
     * Held weakly, so the shared instance does not keep a closed screen alive.
     */
    private WeakReference<EditText> editTextRef;

    public static GlobalOnItemClickManagerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GlobalOnItemClickManagerUtils();
        }
        return instance;
    }

    public void attachToEditText(EditText editText) {
        editTextRef = new WeakReference<>(editText);
    }

    /**
     * For the emotion grid: each item of its adapter is the emotion's text or DELETE.
     */
    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return (parent, view, position, id) -> {
            EditText editText = editTextRef == null ? null : editTextRef.get();
            if (editText == null) {
                return;
            }
            String item = (String) parent.getAdapter().getItem(position);
            if (DELETE.equals(item)) {
                // The key event lets the box remove a whole emotion (a surrogate pair) or the
                // selection, as the keyboard's delete key does.
                editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                return;
            }
            int start = Math.max(editText.getSelectionStart(), 0);
            int end = Math.max(editText.getSelectionEnd(), 0);
            if (editText.getSelectionStart() < 0) {
                // No cursor yet: the emotion goes at the end.
                start = end = editText.length();
            }
            editText.getText().replace(Math.min(start, end), Math.max(start, end), item);
        };
    }
}
