/*
 * Configuration for the analytics SDK, built through a Builder whose setters chain. Tracker.init
 * stores the result and hands it back through getConfig.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/** Settings for the analytics SDK: context, hosts and the app info provider. */
public class OmegaConfig {
    public interface InfoProvider {
        String getToken();

        String getPackageName();

        String getCompanyId();

        String getAppId();
    }

    public final Context context;
    public final String masHost;
    public final String omegaHost;
    public final InfoProvider infoProvider;

    /**
     * Copies the builder's fields once, so later builder calls do not change a built config;
     * fields never set stay null.
     */
    private OmegaConfig(Builder b) {
        context = b.context;
        masHost = b.masHost;
        omegaHost = b.omegaHost;
        infoProvider = b.infoProvider;
    }

    public static class Builder {
        private Context context;
        private String masHost;
        private String omegaHost;
        private InfoProvider infoProvider;

        public Builder setContext(Context context) { this.context = context; return this; }

        public Builder setMasHost(String host) { this.masHost = host; return this; }

        public Builder setOmegaHost(String host) { this.omegaHost = host; return this; }

        public Builder setInfoProvider(InfoProvider provider) { this.infoProvider = provider; return this; }

        /**
         * No validation: build() with nothing set gives a config whose fields are all null.
         */
        public OmegaConfig build() { return new OmegaConfig(this); }
    }
}
