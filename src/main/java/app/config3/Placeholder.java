/*
 * Empty final class with no members, holding no state and no behavior.
 */
package app.config3;

public final class Placeholder {
  
}
