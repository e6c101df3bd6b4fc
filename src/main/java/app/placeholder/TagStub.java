/*
 * Empty final class; it declares nothing and cannot be subclassed.
 */
package app.placeholder;

public final class TagStub {}
