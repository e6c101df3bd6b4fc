/*
 * Marker interface with no members; Updatable extends it to add update().
 */
package app.map;

public interface Refreshable {

}
