/*
 * Builds a centred row holding a small spinner and a text label, then drives the row from the
 * refresh layout's footer callbacks. The noMoreData flag is set through setNoMoreData and shared
 * by the callbacks. While it is true, onStartAnimator and onFinish leave the label alone, so the
 * end-of-list text stays shown. The spinner starts hidden and appears only when a load starts
 * while that flag is false.
 */
package com.privilio.app.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Load-more footer of SYHSmartRefreshLayout: a small spinner and a line of text, or
 * "没有更多了" once the list has no more data.
 */
public class MyRefreshFooter extends LinearLayout implements RefreshFooter {
    private final ProgressBar progressBar;
    private final TextView textView;
    /**
     * Written only by setNoMoreData. It stops onStartAnimator and onFinish from overwriting the
     * end-of-list text.
     */
    private boolean noMoreData;

    public MyRefreshFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 50dp converted to pixels, so at density 2.0 the minimum height is 100 px.
        setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar);
        textView = new TextView(context);
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(14);
        textView.setPadding((int) (8 * context.getResources().getDisplayMetrics().density), 0, 0, 0);
        textView.setText("上拉加载更多");
        addView(textView);
        // Hidden in the idle state until a load starts.
        progressBar.setVisibility(GONE);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        if (!noMoreData) {
            progressBar.setVisibility(VISIBLE);
            textView.setText("加载中...");
        }
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        progressBar.setVisibility(GONE);
        if (!noMoreData) {
            // Reached only while more data may follow, so the result text never replaces the
            // end-of-list text.
            textView.setText(success ? "加载完成" : "加载失败");
        }
        // Zero asks for no delay before closing, so the result text stays up for less time than
        // the header's 500.
        return 0;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        progressBar.setVisibility(GONE);
        textView.setText(noMoreData ? "没有更多了" : "上拉加载更多");
        // Returning true tells the layout that the footer shows the no-more-data state itself.
        return true;
    }
}
