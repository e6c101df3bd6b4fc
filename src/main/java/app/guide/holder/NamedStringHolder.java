/*
 * Subclass of StringHolder that adds no members of its own.
 */
package app.guide.holder;

public class NamedStringHolder extends StringHolder {
}
