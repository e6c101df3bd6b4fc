/*
 * None of the getters caches a value: each fetches its toggle, takes allow() as on or off and
 * reads named parameters with fallback defaults. The fused settings work differently from the
 * other two. isV3Enabled refills the shared config field on every call, so config only holds
 * current values after that method has run. getNetworkCheckConfig and getSysLocCacheParams return
 * a new object on each call.
 */
package com.didi.flp.utils;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * The location SDK's remote switches. Each is read from its Apollo toggle when asked; an absent
 * toggle is off and its parameters take the defaults below.
 */
public class ApolloProxy {

    public static final String TOGGLE_FLP_V3 = "locsdk_flp_v3";
    public static final String TOGGLE_SYS_LOC_CACHE = "locsdk_sys_loc_cache";
    public static final String TOGGLE_NETWORK_CHECK = "locsdk_network_check";

    /**
     * Eager singleton, created when the class loads.
     */
    private static final ApolloProxy INSTANCE = new ApolloProxy();

    public static ApolloProxy getInstance() {
        return INSTANCE;
    }

    /**
     * The fused (V3) provider settings; set by the same toggle that turns V3 on.
     */
    public final Config config = new Config();

    private ApolloProxy() {
    }

    public boolean isV3Enabled() {
        IToggle toggle = Apollo.getToggle(TOGGLE_FLP_V3);
        IExperiment params = toggle.getExperiment();
        // These parameters are copied into config even when the toggle is off, so config holds the
        // toggle's values or the defaults either way.
        config.isUseGnss = params.getParam("use_gnss", true);
        config.fusionVersion = params.getParam("fusion_version", 3);
        config.is84 = params.getParam("is_84", false);
        return toggle.allow();
    }

    public NetworkCheckConfig getNetworkCheckConfig() {
        IToggle toggle = Apollo.getToggle(TOGGLE_NETWORK_CHECK);
        NetworkCheckConfig networkConfig = new NetworkCheckConfig();
        networkConfig.enabled = toggle.allow();
        // The default of 60000 ms is one minute between checks.
        networkConfig.checkIntervalMs = toggle.getExperiment().getParam("check_interval_ms", 60000L);
        return networkConfig;
    }

    /**
     * Static, unlike the other two getters, so it can be called without the instance.
     */
    public static SysLocCacheParams getSysLocCacheParams() {
        IToggle toggle = Apollo.getToggle(TOGGLE_SYS_LOC_CACHE);
        IExperiment e = toggle.getExperiment();
        SysLocCacheParams p = new SysLocCacheParams();
        p.enabled = toggle.allow();
        p.maxAccuracy = e.getParam("max_accuracy", 50.0);
        p.minDistance = e.getParam("min_distance", 5.0);
        p.maxSpeed = e.getParam("max_speed", 60.0);
        p.filterWindow = e.getParam("filter_window", 1);
        p.minSize = e.getParam("min_size", 1);
        p.systemLocationCount = e.getParam("system_location_count", 10);
        p.locationCount = e.getParam("location_count", 10);
        // The defaults give a location a maximum age of 60000 ms, one minute, and a filtered
        // result 30000 ms, half a minute.
        p.locationMaxAge = e.getParam("location_max_age", 60000);
        p.filteredMaxAge = e.getParam("filtered_max_age", 30000);
        return p;
    }

    public static class Config {
        /**
         * These start values match isV3Enabled's defaults (true, 3, false), so config reads the
         * same before the first call as it does under an absent toggle.
         */
        public boolean isUseGnss = true;
        public int fusionVersion = 3;
        public boolean is84;
    }

    public static class NetworkCheckConfig {
        public boolean enabled;
        public long checkIntervalMs;
    }

    /**
     * Accuracy and distances in meters, speed in meters a second, ages in milliseconds.
     */
    public static class SysLocCacheParams {
        public boolean enabled;
        public double maxAccuracy;
        public double minDistance;
        public double maxSpeed;
        public int filterWindow;
        public int minSize;
        public int systemLocationCount;
        public int locationCount;
        public int locationMaxAge;
        public int filteredMaxAge;
    }
}
