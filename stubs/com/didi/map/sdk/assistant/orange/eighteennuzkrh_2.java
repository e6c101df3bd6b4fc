// Stand-in for the map assistant SDK (com.didi.map.sdk.assistant): the search request whose
// nested params a presenter shows. Names kept as the app calls them.
package com.didi.map.sdk.assistant.orange;

public class eighteennuzkrh_2 {
    /** Params of one search: a floating view goes over the Activity's content. */
    public static class eighteenzyccwung_2 {
        public boolean floating;
    }
}
