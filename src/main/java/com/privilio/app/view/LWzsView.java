package com.privilio.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * The combo ("连击") button of the gift sheet. startAnmin sends the first unit (onAdd) and starts
 * a countdown ring; each tap while it runs sends one more and restarts the countdown. When the
 * ring runs out, or onFinish is called, the combo ends with onFinish.
 */
public class LWzsView extends View {
    private static final long COMBO_MS = 3000;

    public interface CallBack {
        void onAdd();

        void onFinish();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private final Runnable timeout = this::onFinish;
    private CallBack callBack;
    private boolean running;
    private long startTime;

    public LWzsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void startAnmin() {
        running = true;
        add();
    }

    /**
     * Ends the combo now; the callback's onFinish runs even when no combo was running.
     */
    public void onFinish() {
        running = false;
        removeCallbacks(timeout);
        invalidate();
        if (callBack != null) {
            callBack.onFinish();
        }
    }

    @Override
    public boolean performClick() {
        if (running) {
            add();
        }
        return super.performClick();
    }

    private void add() {
        startTime = SystemClock.uptimeMillis();
        removeCallbacks(timeout);
        postDelayed(timeout, COMBO_MS);
        invalidate();
        if (callBack != null) {
            callBack.onAdd();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(timeout);
        running = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getHeight() / 16f;
        float r = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFF9526C);
        canvas.drawCircle(cx, cy, r, paint);
        if (running) {
            // The ring shrinks from a full circle to nothing over the countdown.
            float left = 1f - (SystemClock.uptimeMillis() - startTime) / (float) COMBO_MS;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(Color.WHITE);
            ring.set(cx - r, cy - r, cx + r, cy + r);
            canvas.drawArc(ring, -90, 360 * Math.max(left, 0f), false, paint);
            postInvalidateOnAnimation();
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(r / 2.2f);
        canvas.drawText("连击", cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
