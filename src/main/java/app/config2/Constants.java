/*
 * Empty final class with no members, so it holds no constants.
 */
package app.config2;

public final class Constants {
}
