// Stand-in for Android-PickerView / WheelView (not served by any registry): only the members this
// app calls.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel of entries with the current one in the middle between two divider lines.
 * Dragging moves it by whole entries; tapping an entry above or below the middle moves to it.
 * Either way the OnItemSelectedListener hears the new index.
 */
public class WheelView extends View {

    public enum DividerType { FILL, WRAP }

    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private boolean cyclic = true;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private float lineSpacingMultiplier = 1.6f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downY;
    private float dragOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setTextSize(20);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = clamp(currentItem);
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = clamp(currentItem);
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** Size in sp. */
    public void setTextSize(float size) {
        // The size is scaled by scaledDensity, so the user's font size setting counts here; the
        // library multiplies by plain density and ignores that setting.
        paint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clamp(int index) {
        int n = count();
        return n == 0 ? Math.max(0, index) : Math.max(0, Math.min(index, n - 1));
    }

    private float itemHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return Math.max(1f, (fm.descent - fm.ascent) * lineSpacingMultiplier);
    }

    /** The entry shown steps away from the current one, or -1 when there is none. */
    private int indexAt(int steps) {
        int n = count();
        int i = currentItem + steps;
        if (n == 0) {
            return -1;
        }
        if (cyclic) {
            return ((i % n) + n) % n;
        }
        return i >= 0 && i < n ? i : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) Math.ceil(itemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemH = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2f;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int s = -half; s <= half; s++) {
            int index = indexAt(s);
            if (index < 0) {
                continue;
            }
            float y = centerY + s * itemH + dragOffset;
            paint.setColor(Math.abs(y - centerY) < itemH / 2 ? textColorCenter : textColorOut);
            Object item = adapter.getItem(index);
            canvas.drawText(item == null ? "" : item.toString(), centerX, y + baseline, paint);
        }
        paint.setColor(dividerColor);
        float left = 0;
        float right = getWidth();
        // WRAP dividers here span the current entry's text and change length as the wheel moves;
        // the library sizes them from the widest entry.
        if (dividerType == DividerType.WRAP && indexAt(0) >= 0) {
            Object item = adapter.getItem(indexAt(0));
            float w = paint.measureText(item == null ? "" : item.toString());
            left = centerX - w / 2 - itemH / 4;
            right = centerX + w / 2 + itemH / 4;
        }
        canvas.drawLine(left, centerY - itemH / 2, right, centerY - itemH / 2, paint);
        canvas.drawLine(left, centerY + itemH / 2, right, centerY + itemH / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float itemH = itemHeight();
                int steps;
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    steps = Math.round((event.getY() - getHeight() / 2f) / itemH);
                } else {
                    // A release here moves only by the distance dragged, with no smooth scroll,
                    // whereas the library's wheel keeps turning after a fling and eases onto the
                    // nearest entry.
                    steps = -Math.round((event.getY() - downY) / itemH);
                }
                dragOffset = 0;
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    moveBy(steps);
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void moveBy(int steps) {
        int n = count();
        if (n == 0) {
            return;
        }
        int target = cyclic ? indexAt(steps) : clamp(currentItem + steps);
        if (target == currentItem) {
            return;
        }
        currentItem = target;
        if (listener != null) {
            // The listener is called at once, inside the touch event; the library posts the call
            // to run after a short delay once scrolling stops.
            listener.onItemSelected(currentItem);
        }
    }
}
