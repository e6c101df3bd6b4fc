// Stands in for the map engine's native route handle; there is no native route here to release.
package maproute;

public class NativeRoute {

    public void destroy() {
    }
}
