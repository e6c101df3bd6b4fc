/*
 * Marker interface that extends FlagRoot and has no members of its own.
 */
package flags

interface FlagSource : FlagRoot
