/*
 * Draws a rounded rectangle outline inset by padding, with small filled circles spaced along all
 * four edges and colored from a three-entry palette. A background thread started on attach
 * advances a shared color offset every 350 ms. onDraw reads that offset, colors each circle by its
 * position plus the offset, and calls invalidate so the colors keep cycling. onMeasure must run
 * first, because it sets width and height and builds the rectangle that onDraw uses. Detaching
 * clears the run flag and interrupts the thread.
 */
package com.privilio.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class RectCircleView extends View {

    private RectF rect;
    private Paint mRectPaint;
    private Paint mCirclePaint;
    private float widthOffset;
    private float heightOffset;
    /**
     * Palette as hex strings; init parses them once into colorInt, and getColor picks an entry by
     * index modulo its length.
     */
    private String[] color = {"#977DFF", "#F94C6C", "#FFC600"};
    private int[] colorInt;
    private int paddingW, paddingH;
    private int colorOffset = 0; //圆圈素组偏移量
    /**
     * onDraw copies colorOffset here once per frame, so every circle in one frame shifts by the
     * same amount even if the thread advances meanwhile.
     */
    private int curColorOffset = 0; //当前水平/垂直 圆圈素组偏移量
    private Thread animatorThread;
    /**
     * Volatile so the animator thread sees the false written by onDetachedFromWindow on the UI
     * thread.
     */
    private volatile boolean animatorThreadRun = true;

    private int width, height;
    private static int COLOR_OFFSET_NUM = 1;
    private static int WIDTH_CIRCLE_NUM = 13;     //水平方向每边的圆圈数
    private static int HEIGHT_CIRCLE_NUM = 8;     //垂直方向每边的圆圈数

    //自定义View
    public RectCircleView(Context context) {
        this(context, null);
    }

    public RectCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //线
        mRectPaint = new Paint();
        mRectPaint.setAntiAlias(true);
        mRectPaint.setStyle(Paint.Style.STROKE);
        mRectPaint.setStrokeWidth(2);
        mRectPaint.setColor(Color.parseColor("#EFEFEF"));
        //圆
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setStrokeWidth(10);
        mCirclePaint.setColor(Color.parseColor(color[0]));
        //宽高Pading
        paddingW = dp2px(getContext(), 65);
        paddingH = dp2px(getContext(), 20);
        colorInt = new int[color.length];
        for (int i = 0; i < color.length; i++) {
            colorInt[i] = Color.parseColor(color[i]);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initAnimatorThread();
        Log.e("RectCircleView", "onAttachedToWindow animatorThreadRun: " + animatorThreadRun);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The flag is cleared before the interrupt, so a thread that wakes between ticks also sees
        // the loop condition fail.
        animatorThreadRun = false;
        if (animatorThread != null) {
            animatorThread.interrupt();
        }
        // Clearing the reference lets the next onAttachedToWindow build a new thread.
        animatorThread = null;
        Log.e("RectCircleView", "onDetachedFromWindow animatorThreadRun: " + animatorThreadRun);
    }

    //初始化尺寸
    private void initRect() {
        rect = new RectF(paddingW, paddingH, width - paddingW, height - paddingH);
        // The length is split into one more gap than there are circles, so no circle sits on a
        // corner. With 1080 px width and 195 px padding, the rect is 690 px wide and the spacing
        // is 690/14 ≈ 49.3 px, so circles fall at left+49.3 through left+641.
        widthOffset = rect.width() / (WIDTH_CIRCLE_NUM + 1);
        heightOffset = rect.height() / (HEIGHT_CIRCLE_NUM + 1);
    }

    //动画线程开启
    private void initAnimatorThread() {
        // A new thread is built only when none is held, and the flag is reset to true so it runs
        // after an earlier detach.
        if (animatorThread == null) {
            animatorThreadRun = true;
            animatorThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (animatorThreadRun) {
                        // With three colors and a step of 1, the offset cycles 0, 1, 2, 0, and so
                        // on.
                        colorOffset = (colorOffset + COLOR_OFFSET_NUM) % colorInt.length;
                        try {
                            Thread.sleep(350);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                    Log.i("RectCircleView", "animatorThreadRun: " + animatorThreadRun);
                }
            });
        }
        animatorThread.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制矩形
        canvas.drawRoundRect(rect, 25, 25, mRectPaint);
        //绘制圆形
        curColorOffset = colorOffset;
        //上
        for (int i = 1; i <= WIDTH_CIRCLE_NUM; i++) {
            // The circle index depends on side and position: top 1–13, right 14–21, bottom 22–34,
            // left 35–42. Adding the offset and taking modulo 3 in getColor picks the color, so
            // top circle 1 with offset 1 gets colorInt[2].
            mCirclePaint.setColor(getColor(getCircleIndex(1, i) + curColorOffset));
            canvas.drawCircle(rect.left + (widthOffset * i), rect.top, 10, mCirclePaint);
        }
        //下
        for (int i = 1; i <= WIDTH_CIRCLE_NUM; i++) {
            mCirclePaint.setColor(getColor(getCircleIndex(3, i) + curColorOffset));
            canvas.drawCircle(rect.left + (widthOffset * i), rect.bottom, 10, mCirclePaint);

        }
        //左
        for (int i = 1; i <= HEIGHT_CIRCLE_NUM; i++) {
            mCirclePaint.setColor(getColor(getCircleIndex(4, i) + curColorOffset));
            canvas.drawCircle(rect.left, rect.top + (heightOffset * i), 10, mCirclePaint);
        }
        //右
        for (int i = 1; i <= HEIGHT_CIRCLE_NUM; i++) {
            mCirclePaint.setColor(getColor(getCircleIndex(2, i) + curColorOffset));
            canvas.drawCircle(rect.right, rect.top + (heightOffset * i), 10, mCirclePaint);
        }
        // Invalidating from inside onDraw schedules another frame, so the view redraws
        // continuously and picks up each new colorOffset.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        //得到宽度测量大小值
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        //得到高度测量大小值
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthSpecMode == MeasureSpec.EXACTLY) {
            width = widthSpecSize;
        } else {
            // Without an exact width, the full screen width is used. For example, a 1080 px screen
            // gives width 1080 and height 540.
            width = this.getResources().getDisplayMetrics().widthPixels;
        }
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSpecSize;
        } else {
            height = this.getResources().getDisplayMetrics().widthPixels / 2;
        }
        // The rectangle and circle spacing must be rebuilt here, since onDraw reads rect and both
        // offsets.
        initRect();
        setMeasuredDimension(width, height);
    }


    /**
     * @param type 1 上 2 右 3 下 4 左
     * @param num  num 第几个
     */
    private int getCircleIndex(int type, int num) {
        // Any type outside 1–4 keeps this default of 1.
        int ans = 1;
        switch (type) {
            case 1:
                ans = WIDTH_CIRCLE_NUM * 0 + num;
                break;
            case 2:
                ans = WIDTH_CIRCLE_NUM * 1 + HEIGHT_CIRCLE_NUM * 0 + num;
                break;
            case 3:
                ans = WIDTH_CIRCLE_NUM * 1 + HEIGHT_CIRCLE_NUM * 1 + num;
                break;
            case 4:
                ans = WIDTH_CIRCLE_NUM * 2 + HEIGHT_CIRCLE_NUM * 1 + num;
                break;
        }
        return ans;
    }

    private int getColor(int i) {
        // Callers pass positive sums, so the index stays within 0–2.
        int index = i % color.length;
        return colorInt[index];
    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel. For example, 20 dp at density
        // 2.75 gives 55.5, which becomes 55.
        return (int) (dpValue * scale + 0.5f);
    }
}
