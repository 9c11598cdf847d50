// Stand-in for SmartRefreshLayout 1.x (not served by any registry): only the members this app
// calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** What a header or footer shows: getView() is laid out at the top (header) or bottom (footer). */
public interface RefreshInternal {

    View getView();

    /** Refreshing (or loading) has started; height is the view's height. */
    void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight);

    /** Refreshing (or loading) is over; returns how many ms to keep the view shown. */
    int onFinish(RefreshLayout layout, boolean success);
}
