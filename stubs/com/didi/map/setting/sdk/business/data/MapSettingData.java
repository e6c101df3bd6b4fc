// Stands in for the map-setting SDK's settings record (com.didi.map.setting.sdk.business.data.MapSettingData):
// the checked view ids and the selected navigation app.
package com.didi.map.setting.sdk.business.data;

import java.util.HashSet;
import java.util.Set;

public class MapSettingData {
    public final Set<Integer> checkedViews = new HashSet<>();
    public int selectedIndex;
}
