// Stand-in for the map assistant SDK (com.didi.map.sdk.assistant): the search request whose
// nested params a presenter shows. Name kept as the app calls it.
package com.didi.map.sdk.assistant.orange;

public class eighteennuzkrh_2 {
    /** Params of one search: a floating view goes over the Activity's content. */
    public static class SearchParams {
        public boolean floating;
    }
}
