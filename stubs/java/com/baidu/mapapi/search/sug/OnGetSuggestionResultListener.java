// Stand-in for Baidu's search SDK (not served by any registry): suggestion callback.
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
