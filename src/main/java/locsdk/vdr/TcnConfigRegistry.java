/*
 * Maps semicolon-separated configuration strings to a pair of model version and engine version
 * number. resolveConfig checks each token against a fixed table seeded in the static block and
 * returns the first match. A null input, no match, or an exception while parsing falls back to
 * getDefaultConfig, which prefers the entry under key "501".
 */
package locsdk.vdr;

import com.didi.aoe.didivdr.AoeSDK;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class TcnConfigRegistry {
    public static final int ENGINE_VERSION_ZERO = 0;
    public static final int ENGINE_VERSION_ONE = 1;
    public static final int ENGINE_VERSION_TWO = 2;
    public static final int ENGINE_VERSION_THREE = 3;
    public static final int ENGINE_VERSION_FOUR = 4;

    /**
     * Keeps insertion order, so when the default key is absent the fallback picks the earliest
     * entry added.
     */
    public static Map<String, TcnConfig> configs = new LinkedHashMap<>();
    public static final String DEFAULT_CONFIG_KEY = "501";

    static {
        configs.put("501", new TcnConfig(AoeSDK.Version.NINTH_MODEL, ENGINE_VERSION_THREE));
        configs.put("502", new TcnConfig(AoeSDK.Version.TENTH_MODEL, ENGINE_VERSION_FOUR));
    }

    public static TcnConfig getDefaultConfig() {
        // Warns on every fallback, so inputs that never match show up as repeated warnings.
        VdrLogger.getInstance().warn("use default tcn config !!!");
        TcnConfig tcnConfig = configs.get(DEFAULT_CONFIG_KEY);
        if (tcnConfig != null) {
            return tcnConfig;
        }

        Iterator<Map.Entry<String, TcnConfig>> it = configs.entrySet().iterator();
        while (it.hasNext()) {
            return it.next().getValue();
        }

        return null;
    }

    public static TcnConfig resolveConfig(String apolloValue) {
        if (apolloValue == null) {
            return getDefaultConfig();
        }

        try {
            // Example: "600;502" splits into "600" and "502". The first token has no entry, and
            // the second maps to TENTH_MODEL with engine version 4. Tokens are matched exactly, so
            // surrounding spaces prevent a match.
            String[] forms = apolloValue.split(";");
            if (forms != null && forms.length > 0) {
                for (String item : forms) {
                    TcnConfig config = configs.get(item);
                    if (config != null) {
                        return config;
                    }
                }
            }
        } catch (Exception e) {
            VdrLogger.getInstance().warn("解析apollo Tcn 配置异常：" + e.getMessage());
        }
        return getDefaultConfig();
    }

    public static class TcnConfig {
        public AoeSDK.Version aoeVersion;
        public int tcnEngineVersion;

        public TcnConfig(AoeSDK.Version aoeVersion, int tcnEngineVersion) {
            this.aoeVersion = aoeVersion;
            this.tcnEngineVersion = tcnEngineVersion;
        }

        public int getTcnEngineVersion() {
            return tcnEngineVersion;
        }

        /**
         * True when either field is unset, with -1 marking a missing engine version. Neither
         * seeded entry is invalid.
         */
        public boolean isInvalid() {
            return aoeVersion == null || tcnEngineVersion == -1;
        }

        public AoeSDK.Version getAoeVersion() {
            return aoeVersion;
        }

        @Override
        public String toString() {
            return "TCNConfig{" +
                    "aoeVersion=" + aoeVersion +
                    ", tcnEngineVersion=" + tcnEngineVersion +
                    '}';
        }
    }
}
