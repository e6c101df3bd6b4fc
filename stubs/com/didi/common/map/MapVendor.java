// Stand-in for com.didi.common.map.MapVendor (the vendor's map SDK): which map engine draws the map.
package com.didi.common.map;

public enum MapVendor {
    DIDI, DMAP_ONLY, GOOGLE, TENCENT
}
