package com.sdk.poibase.model.search;

import com.sdk.poibase.model.HttpResultBase;

/**
 * The reply of a text search.
 */
public class SearchResult extends HttpResultBase {
}
