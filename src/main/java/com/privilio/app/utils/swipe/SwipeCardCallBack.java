/*
 * Drives swipe-to-dismiss for a card stack. getMovementFlags stores the RecyclerView and allows
 * left and right swipes only under SwipeCardLayoutManager; onSwiped later uses that stored view to
 * reach the adapter. While a card is dragged, onChildDraw offsets the cards beneath it and tilts
 * the top one by how far it has moved. onSwiped removes the card from the adapter's list and calls
 * the listener once the list is empty.
 */
package com.privilio.app.utils.swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.privilio.app.bean.PartyListData;

import java.util.List;

public class SwipeCardCallBack extends ItemTouchHelper.Callback {
    private RecyclerView mRecyclerView;
    /**
     * Only cards with level 1 to mMaxShowCount - 1 are shifted during a drag.
     */
    private int mMaxShowCount = 4;      //最大显示个数
    private int mTransLB;              //偏移量
    /**
     * Zero, so every scale computed in onChildDraw stays 1.
     */
    private float mScaleRate = 0.0f; //缩放比例
    private List<PartyListData.Data> mDatas;
    private onRemoveListener listener;

    public SwipeCardCallBack(Context context) {
        // Step between stacked cards, 15dp converted to pixels.
        mTransLB = DensityUtils.dp2px(context, 15.0f);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Stored here because onSwiped gets no RecyclerView argument.
        mRecyclerView = recyclerView;
        int flag = 0;
        if (recyclerView.getLayoutManager() instanceof SwipeCardLayoutManager) {
            flag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        return makeMovementFlags(0, flag);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
        // Dragging is disabled, so cards never reorder.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

        SwipeCardAdapter adapter = (SwipeCardAdapter) mRecyclerView.getAdapter();
        mDatas = adapter.getDatas();
        // Layout position indexes the list directly; the emptiness check below runs before the
        // removal.
        int pos = viewHolder.getLayoutPosition();
        if (mDatas == null || mDatas.isEmpty()) return;
        PartyListData.Data remove = mDatas.remove(pos);
        // A full refresh rebinds all remaining cards after the removal.
        adapter.notifyDataSetChanged();
        if (mDatas.isEmpty()) {
            if (listener != null) {
                listener.onRemove();
            }
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            double swipeValue = Math.hypot(dX, dY);
            // Fraction is drag distance over half the view's diagonal: a 1000x800 view gives
            // hypot(500,400) ≈ 640, so a 320px drag gives 0.5.
            double fraction = swipeValue / Math.hypot(recyclerView.getWidth() / 2, recyclerView.getHeight() / 2);
            //边界修正， 最大为 1
            if (fraction > 1) {
                fraction = 1;
            }
            //对每个ChildView进行缩放、转移、旋转
            int childCount = recyclerView.getChildCount();
            for (int position = 0; position < childCount; position++) {
                View childView = recyclerView.getChildAt(position);
                // The last child is the top card at level 0; those below get levels 1, 2 and so
                // on.
                int level = childCount - position - 1;
                if (level > 0) {
                    if (level < mMaxShowCount) {
                        // Example with mTransLB 45: level 1 at fraction 0 gives -(1-45)*0.3 =
                        // 13.2px, and at fraction 1 gives -(1)*0.3 = -0.3px, so the card slides up
                        // into place.
                        childView.setTranslationX(-(float) (1 - mTransLB * level + (mTransLB * fraction)) * 0.3f);

                        childView.setTranslationY(-(float) (1 - mTransLB * level + (mTransLB * fraction)) * 0.3f);

                        childView.setScaleX((float) (1 - mScaleRate * level + (mScaleRate * fraction)));

                        childView.setScaleY((float) (1 - mScaleRate * level + (mScaleRate * fraction)));

                    }
                } else {
                    //最后一个ChildView 进行旋转
                    if (dX != 0) {
                        // Tilts up to 45 degrees in the direction of dX.
                        childView.setRotation((float) (45 * fraction * dX / Math.abs(dX)));
                    }
                }
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Resets the tilt so a recycled view does not stay rotated.
        viewHolder.itemView.setRotation(0f);
    }

    public interface onRemoveListener {
        void onRemove();
    }

    public void setListener(onRemoveListener listener) {
        this.listener = listener;
    }
}
