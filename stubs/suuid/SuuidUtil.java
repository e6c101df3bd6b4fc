// Stands in for the device-id SDK's SuuidUtil (suuid): one random id for this install run.
package suuid;

import java.util.UUID;

public final class SuuidUtil {
    private static final String SUUID = UUID.randomUUID().toString();

    public static String getSuuid() {
        return SUUID;
    }
}
