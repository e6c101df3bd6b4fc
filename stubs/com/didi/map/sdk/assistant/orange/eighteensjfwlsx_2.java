// Stand-in for the map assistant SDK (com.didi.map.sdk.assistant): asks a presenter whether the
// soft keyboard is shown. Name kept as the app calls it.
package com.didi.map.sdk.assistant.orange;

public interface eighteensjfwlsx_2 {
    boolean eighteenearjs();
}
