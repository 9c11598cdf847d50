/*
 * A RecyclerView that always lays out its items as a vertical list and tracks whether it is
 * scrolled to the bottom. Each constructor calls initStyle, which sets the layout manager and a
 * scroll listener; on every scroll-state change the listener recomputes isBottom and then notifies
 * the optional OnListScrollListener.
 */
package com.privilio.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalRecyclerView extends RecyclerView {
    public VerticalRecyclerView(Context context) {
        super(context);

        initStyle();
    }
    public VerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initStyle();
    }
    public VerticalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initStyle();
    }

    /**
     * Starts true, so the list counts as at the bottom until the first scroll-state change updates
     * it.
     */
    boolean isBottom = true;
    private void initStyle()
        {
            setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));

            addOnScrollListener(new OnScrollListener() { // 요거는 파라미터로 리스너 넘겨 준다.
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                //리스너
                @Override //스크롤
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    super.onScrollStateChanged(recyclerView, newState);

                    // canScrollVertically(1) is false once the last item is fully shown, which
                    // makes isBottom true.
                    final boolean bottom = recyclerView.canScrollVertically(1);
                    final boolean top = recyclerView.canScrollVertically(-1);
                    // 아래로 더 스크롤할 수 없으면 맨 밑
                    isBottom = !bottom;

                    // Runs after isBottom is set, so a listener calling isScrollToBottom sees the
                    // new state; with no listener set, nothing is notified.
                    if(listScrollListener != null) {
                        listScrollListener.OnListViewScrolled();
                    }
                }

            });
        }
    /**
     * Only scroll-state changes update this value, not onScrolled.
     */
    public boolean isScrollToBottom() {
        return isBottom;
    }

    public interface OnListScrollListener {
        /**
         * Called on every scroll-state change (dragging, settling, idle), not only on reaching the
         * bottom.
         */
        void OnListViewScrolled();
    }
    OnListScrollListener listScrollListener;
    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnListVIewScrollListener(OnListScrollListener listScrollListener){
        this.listScrollListener=listScrollListener;
    }
}
