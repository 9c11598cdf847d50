// Stand-in for Baidu's search SDK (not served by any registry): a place-name suggestion request.
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {
    String keyword;

    /** Places are listed from the keyword alone here, so the city changes nothing. */
    public SuggestionSearchOption city(String city) {
        return this;
    }

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
}
