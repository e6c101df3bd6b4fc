/*
 * Declares an empty class with no fields or methods, so its instances carry no state.
 */
package app.model.state;

public class EmptyPlaceholder {
}
