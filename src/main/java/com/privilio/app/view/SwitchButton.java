/*
 * Draws an on/off switch entirely on its canvas: a rounded track filled with one of two colours
 * and a white round thumb, both sized from the padded height. State lives in the checked field,
 * and setChecked is the one path that changes it; that path redraws and notifies the listener.
 * performClick sends taps through setChecked. Measuring asks for 48×28dp unless the parent
 * constrains the size.
 */
package com.privilio.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a rounded track with a round thumb, right and coloured when on. A tap
 * toggles it; the listener hears every change of state, by tap or by setChecked.
 */
public class SwitchButton extends View {
    private static final int COLOR_ON = 0xFFF9526C;
    private static final int COLOR_OFF = 0xFFE5E5E5;

    public interface OnCheckedChangeListener {
        void OnCheckedChanged(boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Being clickable lets the standard View touch handling call performClick on a tap.
        setClickable(true);
    }

    public void setmOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // An unchanged value returns early, so the listener never hears a call that did not flip
        // the state.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (listener != null) {
            listener.OnCheckedChanged(checked);
        }
    }

    @Override
    public boolean performClick() {
        // The state flips before super.performClick, so the change listener runs before any
        // OnClickListener set on the view.
        setChecked(!checked);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the 48×28dp default unless the parent gives an exact size or a smaller
        // limit; at density 3.0 the default is 144×84 px.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        track.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
        paint.setColor(checked ? COLOR_ON : COLOR_OFF);
        // A corner radius of half the height gives fully round ends.
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        // The thumb is slightly smaller than the track's half-height, leaving a rim: with h = 84
        // the radius is 42 − 6 = 36 px, a 6 px margin.
        float radius = h / 2 - h / 14;
        // The thumb centre sits h/2 inside the chosen end, so the circle is concentric with the
        // track's rounded cap.
        float cx = checked ? track.right - h / 2 : track.left + h / 2;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, track.centerY(), radius, paint);
    }
}
