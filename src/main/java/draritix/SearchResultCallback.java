/*
 * Single-method callback that receives a SearchResult.
 */
package draritix;

import com.sdk.poibase.model.search.SearchResult;

public interface SearchResultCallback {
    void onSearchResult(SearchResult result);
}
