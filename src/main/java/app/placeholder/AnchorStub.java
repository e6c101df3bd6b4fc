/*
 * Empty final class with no fields or methods, not subclassable.
 */
package app.placeholder;

public final class AnchorStub {}
