// Stand-in for Baidu's search SDK (not served by any registry): a forward geocode (never asked here).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
