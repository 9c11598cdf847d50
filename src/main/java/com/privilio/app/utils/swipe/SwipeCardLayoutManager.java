package com.privilio.app.utils.swipe;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the party cards out as a stack in the middle of the list: the last item is the top card,
 * and up to three cards show below it, each shifted by the same step that SwipeCardCallBack moves
 * them back by while the top card is swiped away.
 */
public class SwipeCardLayoutManager extends RecyclerView.LayoutManager {

    private static final int MAX_SHOW_COUNT = 4;

    private final int transLB;

    /**
     * recyclerView is the list this manager lays out; touchHelper, attached to it with
     * SwipeCardCallBack, does the swiping.
     */
    public SwipeCardLayoutManager(Context context, RecyclerView recyclerView, ItemTouchHelper touchHelper) {
        transLB = DensityUtils.dp2px(context, 15.0f);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        if (itemCount == 0) {
            return;
        }
        int first = Math.max(0, itemCount - MAX_SHOW_COUNT);
        for (int position = first; position < itemCount; position++) {
            View view = recycler.getViewForPosition(position);
            // Added bottom card first, so the last item is drawn on top.
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);

            int level = itemCount - position - 1;
            view.setRotation(0f);
            if (level > 0) {
                // The resting shift of SwipeCardCallBack.onChildDraw at swipe fraction 0.
                float shift = (transLB * level - 1) * 0.3f;
                view.setTranslationX(shift);
                view.setTranslationY(shift);
            } else {
                view.setTranslationX(0f);
                view.setTranslationY(0f);
            }
        }
    }
}
