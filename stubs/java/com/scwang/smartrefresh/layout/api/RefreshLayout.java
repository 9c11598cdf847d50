// Stand-in for SmartRefreshLayout 1.x (not served by any registry): only the members this app
// calls.
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as its listeners and header/footer see it. */
public interface RefreshLayout {
}
