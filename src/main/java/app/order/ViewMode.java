/*
 * Int modes 0 to 2, the same values as DisplayMode but a separate type.
 */
package app.order;

public interface ViewMode {

    int MODE_NONE = 0;

    int MODE_ONE = 1;

    int MODE_TWO = 2;
}
