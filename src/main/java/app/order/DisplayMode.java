/*
 * Int constants for three display modes, numbered zero to two.
 */
package app.order;

public interface DisplayMode {
    int MODE_NONE = 0;
    int MODE_ONE = 1;
    int MODE_TWO = 2;
}
