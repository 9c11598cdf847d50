// Stand-in for SmartRefreshLayout 1.x (not served by any registry): only the members this app
// calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /** The list has no more data (or has again); returns whether the footer shows it. */
    boolean setNoMoreData(boolean noMoreData);
}
