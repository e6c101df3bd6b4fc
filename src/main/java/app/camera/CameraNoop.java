/*
 * Declares an empty final class with no fields or behaviour.
 */
package app.camera;

public final class CameraNoop {
}
