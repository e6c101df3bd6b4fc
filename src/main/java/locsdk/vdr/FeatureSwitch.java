/*
 * Reports whether the toggle named TOGGLE allows trip info. It asks again on every call and keeps
 * no cached value.
 */
package locsdk.vdr;

import com.didichuxing.apollo.sdk.Apollo;

/**
 * Whether the trip (order and driver state) goes into the memory reports; the Apollo toggle of
 * that name, off when absent.
 */
public final class FeatureSwitch {

    public static final String TOGGLE = "locsdk_trip_info_report";

    private FeatureSwitch() {
    }

    public static boolean isEnabled() {
        return Apollo.getToggle(TOGGLE).allow();
    }
}
