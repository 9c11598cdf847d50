/*
 * Builds the pull-down header as a centred row of a small spinner and a text label. It switches
 * the row between idle, refreshing and result states as the refresh layout calls onStartAnimator
 * and onFinish. Unlike the footer it keeps no flag of its own, so every refresh shows the spinner
 * and the refreshing text.
 */
package com.privilio.app.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Pull-down header of SYHSmartRefreshLayout: a small spinner and a line of text.
 */
public class MyRefreshHeader extends LinearLayout implements RefreshHeader {
    private final ProgressBar progressBar;
    private final TextView textView;

    public MyRefreshHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 60dp in pixels, 10dp taller than the footer's minimum; at density 2.0 this is 120 px.
        setMinimumHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar);
        textView = new TextView(context);
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(14);
        textView.setPadding((int) (8 * context.getResources().getDisplayMetrics().density), 0, 0, 0);
        textView.setText("下拉刷新");
        addView(textView);
        // Stays hidden until onStartAnimator runs for a refresh.
        progressBar.setVisibility(GONE);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        // Runs unconditionally, because the header has no end state that could block it.
        progressBar.setVisibility(VISIBLE);
        textView.setText("正在刷新...");
    }

    /** Shows the result for half a second. */
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        progressBar.setVisibility(GONE);
        // The spinner is hidden before the result is shown, so only the text remains during the
        // 500 ms hold.
        textView.setText(success ? "刷新完成" : "刷新失败");
        return 500;
    }
}
