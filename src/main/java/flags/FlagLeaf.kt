/*
 * Marker interface that inherits select from FlagFactory and adds no members.
 */
package flags

interface FlagLeaf : FlagFactory {

}
