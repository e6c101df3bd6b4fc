/*
 * Receives route guidance events: rerouting, mute, playback and dynamic-route changes, route start
 * and end, cancel, camera lists, voice events and destruction.
 */
package navi;

import java.util.List;

public interface RouteCallback {

    /**
     * Constants 0 and 1. No method in this interface takes them.
     */
    int KIND_FIRST = 0;
    int KIND_SECOND = 1;

    void onReroute();

    void onMuteChanged(boolean isMute);

    void onPlayStateChanged(boolean isPlaying);

    void onDynamicRouteChanged(boolean isDynamicRoute);

    void onRouteStart(com.didi.map.outer.model.RouteEndpoint startPoint);

    void onTrafficDialog(boolean isStart);

    void onRouteEnd(com.didi.map.outer.model.RouteEndpoint endPoint);

    void onCancel();

    void onCameraList(List<navigation.model.NavigationCameraDescriptor> cameraList);

    void onVoiceEvent(navigation.model.NavigationCameraDescriptor des);

    void onDestroy();

}
