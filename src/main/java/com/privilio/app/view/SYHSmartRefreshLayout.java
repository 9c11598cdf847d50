/*
 * Subclass of SmartRefreshLayout. Each constructor installs a custom header and footer with
 * transparent backgrounds, sets the drag rate to 0.5 and sets the rebound duration to 200 ms. It
 * also adds a helper that ends refresh and load-more in a single call.
 */
package com.privilio.app.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SYHSmartRefreshLayout extends SmartRefreshLayout {
    public SYHSmartRefreshLayout(Context context) {
        super(context);
        initRefreshLayoutStyle();
    }

    public SYHSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRefreshLayoutStyle();
    }

    public SYHSmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRefreshLayoutStyle();
    }

    /*
     * * 同时完成刷新和加载更多
     * */
    public void finishRefreshAndLoadMore() {
        // Both finish calls are made, so callers can end whichever operation was running without
        // tracking which one it was.
        finishRefresh();
        finishLoadMore();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
    }


    /**
     * Called at the end of every constructor, after the superclass has finished setting up, so the
     * header and footer replace the defaults.
     */
    public void initRefreshLayoutStyle() {
        MyRefreshHeader refreshHeader = new MyRefreshHeader(getContext());
        refreshHeader.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        setRefreshHeader(refreshHeader);
        MyRefreshFooter refreshFooter = new MyRefreshFooter(getContext());
        refreshFooter.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        setRefreshFooter(refreshFooter);
        setDragRate(0.5f);
        setReboundDuration(200);
    }
}
