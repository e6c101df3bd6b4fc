/*
 * Callback for delivered locations and integer status codes from the provider.
 */
package locsdk.vdr;

import com.didi.vdr.entity.DidiVDRLocation;

public interface VdrLocationListener {
    void onLocation(DidiVDRLocation location);

    void onStatus(int status);
}
