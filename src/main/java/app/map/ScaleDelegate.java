/*
 * Adds a float zoom callback to the inherited element setters.
 */
package app.map;

public interface ScaleDelegate extends MapElementDelegate {
    
    void onZoomChanged(float zoom);

}
