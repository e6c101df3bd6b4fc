/*
 * Callback interface that receives one pair of integer x and y coordinates on each call.
 */
package geo.callback;

public interface PointListener {

    void accept(int x, int y);
}
