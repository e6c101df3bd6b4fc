// Stands in for the cross-platform tracking SDK's model (vendor, not on Maven Central): the engine's indicators.
package com.didi.crossplatform.track.model;

public class EngineItem {

    /** One measured step of a tracked job, by name (for example "download", "unzip"). */
    public static class CommonIndicator {
        public final String name;

        public CommonIndicator(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
