/*
 * Lays out data as pages in a horizontal RecyclerView that snaps one page at a time. Each page is
 * a vertical LinearLayout of LINES rows, and each row holds SPAN_COUNT equally wide cells, each
 * inflated from the creator's layout and given its own Holder. load copies the data and installs a
 * new PageAdapter. Binding maps each page and cell index to a data position, hides the cells past
 * the end, and makes each shown cell call every registered listener with its position. The
 * listener list is read at click time, so a listener added after load still hears clicks.
 */
package com.privilio.app.transformerslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.privilio.app.transformerslayout.holder.Holder;
import com.privilio.app.transformerslayout.holder.TransformersHolderCreator;
import com.privilio.app.transformerslayout.listener.OnTransformersItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of items paged sideways: each page holds LINES rows of SPAN_COUNT cells, filled row by
 * row, and a swipe snaps to the next page. Cells are made by the holder creator given to load.
 */
public class TransformersLayout<T> extends FrameLayout {
    /**
     * 2 rows of 4 cells make 8 cells a page.
     */
    private static final int LINES = 2;
    private static final int SPAN_COUNT = 4;

    private final RecyclerView recyclerView;
    /**
     * No method here removes a listener, so the list only grows across loads.
     */
    private final List<OnTransformersItemClickListener> clickListeners = new ArrayList<>();
    private final List<T> dataList = new ArrayList<>();
    private PageAdapter adapter;

    public TransformersLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        // Each page is a single adapter item as wide as the list, so a snap settles on exactly one
        // page.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TransformersLayout<T> addOnTransformersItemClickListener(OnTransformersItemClickListener listener) {
        clickListeners.add(listener);
        return this;
    }

    /**
     * Shows data (a copy of the list is kept; getDataList returns the items shown).
     */
    public void load(List<T> data, TransformersHolderCreator<T> creator) {
        // Cleared and refilled rather than replaced, so a list obtained earlier from getDataList
        // sees the new items.
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        // A new adapter for each load, so every page is rebuilt with the new creator's layout and
        // holders.
        adapter = new PageAdapter(creator);
        recyclerView.setAdapter(adapter);
    }

    public List<T> getDataList() {
        // Returns the live list; edits to it show only after the adapter is notified.
        return dataList;
    }

    /**
     * The adapter of the pages; notifyDataSetChanged rebinds every cell. Null before load.
     */
    public RecyclerView.Adapter<?> getTransformersAdapter() {
        return adapter;
    }

    private class PageAdapter extends RecyclerView.Adapter<PageHolder> {
        private final TransformersHolderCreator<T> creator;

        PageAdapter(TransformersHolderCreator<T> creator) {
            this.creator = creator;
        }

        @Override
        public int getItemCount() {
            int perPage = LINES * SPAN_COUNT;
            // Ceiling division; for example, 17 items at 8 a page give (17 + 7) / 8 = 3 pages, and
            // 0 items give 0 pages.
            return (dataList.size() + perPage - 1) / perPage;
        }

        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout page = new LinearLayout(parent.getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            page.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            List<View> cells = new ArrayList<>();
            List<Holder<T>> holders = new ArrayList<>();
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            for (int line = 0; line < LINES; line++) {
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                for (int column = 0; column < SPAN_COUNT; column++) {
                    // Inflated against row so that the layout's root gets its layout params, but
                    // not attached; it is added below with weighted params.
                    View cell = inflater.inflate(creator.getLayoutId(), row, false);
                    // Each cell takes an equal share of the row, keeping the margins of its layout.
                    LinearLayout.LayoutParams lp = cell.getLayoutParams() instanceof MarginLayoutParams
                            ? new LinearLayout.LayoutParams((MarginLayoutParams) cell.getLayoutParams())
                            : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.width = 0;
                    lp.weight = 1;
                    row.addView(cell, lp);
                    cells.add(cell);
                    // cells and holders are filled in the same order, so index i names the same
                    // cell in both lists and in onBindViewHolder.
                    holders.add(creator.createHolder(cell));
                }
                page.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new PageHolder(page, cells, holders);
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int page) {
            // For example, page 2 starts at 2 * 2 * 4 = 16, and its cells cover positions 16 to
            // 23, row by row.
            int first = page * LINES * SPAN_COUNT;
            for (int i = 0; i < holder.cells.size(); i++) {
                View cell = holder.cells.get(i);
                int position = first + i;
                if (position >= dataList.size()) {
                    // The last page keeps its shape; cells past the end stay empty.
                    cell.setVisibility(INVISIBLE);
                    // Clears a listener that a recycled page may keep from an earlier, fuller
                    // bind.
                    cell.setOnClickListener(null);
                    continue;
                }
                cell.setVisibility(VISIBLE);
                // The holder gets the whole list as well as the item and its position.
                holder.holders.get(i).onBind(getContext(), dataList, dataList.get(position), position);
                // position is captured at each bind, so a recycled cell reports the item of its
                // latest bind.
                cell.setOnClickListener(v -> {
                    for (OnTransformersItemClickListener listener : clickListeners) {
                        listener.onItemClick(position);
                    }
                });
            }
        }
    }

    private class PageHolder extends RecyclerView.ViewHolder {
        final List<View> cells;
        final List<Holder<T>> holders;

        /**
         * Both lists come from onCreateViewHolder, in the same order, with LINES * SPAN_COUNT
         * entries each.
         */
        PageHolder(View page, List<View> cells, List<Holder<T>> holders) {
            super(page);
            this.cells = cells;
            this.holders = holders;
        }
    }
}
