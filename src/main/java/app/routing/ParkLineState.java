/*
 * Mutable holder for a park-line request: parameter, page name, share-track flag (false by
 * default), callback and context.
 */
package app.routing;

import android.content.Context;

import com.sdk.poibase.model.parkline.ParkLineParam;

public class ParkLineState {
    public ParkLineParam parkLineParam;
    public String pageName;
    public boolean shareTrack = false;
    // 回调监听
    public ParkLineCallback listener;
    public android.content.Context context;
}
