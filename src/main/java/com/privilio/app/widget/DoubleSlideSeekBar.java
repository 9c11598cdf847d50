/*
 * Draws a horizontal track with a highlighted span between two thumbs and maps touches to values
 * between MIN and MAX. toX and toValue convert between values and pixel positions on a track inset
 * by thumbRadius at each end, so a thumb at either end stays fully inside the padding. A down
 * event picks the thumb to drag and stores it in dragging. Move events then update low or high,
 * clamped so that low never exceeds high, and each accepted change redraws and calls the listener.
 * Up or cancel releases the thumb.
 */
package com.privilio.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar with two thumbs choosing a range (the age range of the filter, 18 to 55). A touch
 * takes the nearer thumb; the thumbs never pass each other. The listener hears each move.
 */
public class DoubleSlideSeekBar extends View {
    private static final float MIN = 18;
    private static final float MAX = 55;
    private static final int COLOR_RANGE = 0xFFF9526C;
    private static final int COLOR_TRACK = 0xFFE5E5E5;

    public interface onRangeListener {
        void onRange(float min, float max);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 10dp in pixels, fixed at construction; it sets the track inset, both stroke widths and the
     * measured height.
     */
    private final float thumbRadius;
    private float low = MIN;
    private float high = MAX;
    /**
     * The thumb being dragged: 0 none, 1 low, 2 high.
     */
    private int dragging;
    private onRangeListener listener;

    public DoubleSlideSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
    }

    public void setOnRangeListener(onRangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the thumb diameter plus 8dp plus vertical padding; at density 2.0 that is
        // 40 + 16 = 56 px before padding.
        int height = (int) (thumbRadius * 2 + 8 * getResources().getDisplayMetrics().density)
                + getPaddingTop() + getPaddingBottom();
        // The width takes whatever the parent offers, since the view has no natural width of its
        // own.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        // The floor of 1 keeps toValue from dividing by zero when the view is narrower than the
        // two thumb insets.
        return Math.max(1, getWidth() - getPaddingRight() - thumbRadius - trackLeft());
    }

    private float toX(float value) {
        // This is a linear map. With a track from 20 px that is 370 px wide, value 36.5 gives 20 +
        // 18.5/37 × 370 = 205 px.
        return trackLeft() + (value - MIN) / (MAX - MIN) * trackWidth();
    }

    private float toValue(float x) {
        // The fraction is clamped to 0..1, so a touch past either end gives MIN or MAX. The result
        // is a float and is not rounded to whole numbers.
        float f = Math.min(1, Math.max(0, (x - trackLeft()) / trackWidth()));
        return MIN + f * (MAX - MIN);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float lowX = toX(low);
        float highX = toX(high);
        // The thumb loop below changes the style and the stroke width, so every draw resets them
        // here before drawing the track.
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(COLOR_TRACK);
        canvas.drawLine(trackLeft(), cy, trackLeft() + trackWidth(), cy, paint);
        paint.setColor(COLOR_RANGE);
        canvas.drawLine(lowX, cy, highX, cy, paint);
        // Each thumb is a white filled disc with a ring in the range colour drawn over it.
        for (float x : new float[]{lowX, highX}) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, cy, thumbRadius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(thumbRadius / 5);
            paint.setColor(COLOR_RANGE);
            canvas.drawCircle(x, cy, thumbRadius, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = toValue(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; on a tie the one on the side of the touch.
                float toLow = Math.abs(value - low);
                float toHigh = Math.abs(value - high);
                // Example with low 18 and high 55: a touch at 40 gives toLow 22 and toHigh 15, so
                // high is dragged. With both thumbs at 30, a touch at 25 takes low and a touch at
                // 35 takes high. Without this tie rule, high could be picked for a touch at 25,
                // and max(25, 30) would leave it stuck.
                dragging = toLow < toHigh || (toLow == toHigh && value < low) ? 1 : 2;
                // Stops an enclosing scroll container from taking over the gesture while a thumb
                // is held.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The chosen thumb jumps to the touch point at once, not only on the first move.
                move(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                move(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing clears the choice, so stray moves after up or cancel are ignored by
                // move.
                dragging = 0;
                return true;
        }
        // Any other action falls back to View's default handling.
        return super.onTouchEvent(event);
    }

    private void move(float value) {
        if (dragging == 1) {
            // Clamping to the other thumb keeps low ≤ high; dragging low past high pins it at
            // high.
            low = Math.min(value, high);
        } else if (dragging == 2) {
            high = Math.max(value, low);
        } else {
            // With no thumb held (dragging 0) nothing redraws and the listener is not called.
            return;
        }
        invalidate();
        if (listener != null) {
            listener.onRange(low, high);
        }
    }
}
