/*
 * Marker interface under FlagRoot that, unlike FlagFactory, declares no select method.
 */
package flags

interface FlagNode : FlagRoot {

}
