/*
 * Draws a ring in a square at the top-left of the view: a translucent white full circle with a
 * white quarter arc on top. startAnim runs a ValueAnimator whose value becomes startAngle and
 * triggers a redraw on each frame. stopAnim cancels the animator and returns the arc to 0 degrees.
 */
package com.privilio.jiujian.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Loading ring: a faint full circle with a bright arc that turns round it while animating.
 */
public class LVCircularRing extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ValueAnimator animator;
    private float startAngle;

    public LVCircularRing(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three density-independent pixels, so on a density of 2 both strokes are 6 px wide.
        float stroke = 3 * context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.argb(80, 255, 255, 255));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the stroke inside the view. For example, with a 100
        // by 80 view and a 6 px stroke, the ring spans 3 to 77 on both axes.
        float half = arcPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        rect.set(half, half, size - half, size - half);
        canvas.drawArc(rect, 0, 360, false, ringPaint);
        // A 90 degree sweep from startAngle, measured clockwise from 3 o'clock.
        canvas.drawArc(rect, startAngle, 90, false, arcPaint);
    }

    /** Starts turning the arc, one round per second, until stopAnim. */
    public void startAnim() {
        // Cancelling first keeps repeated calls from leaving two animators updating startAngle.
        stopAnim();
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                startAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        startAngle = 0;
        invalidate();
    }
}
