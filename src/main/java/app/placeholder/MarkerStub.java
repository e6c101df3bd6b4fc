/*
 * Final class with no members, so it cannot be extended.
 */
package app.placeholder;

public final class MarkerStub {}
