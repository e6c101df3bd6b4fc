/*
 * Empty common supertype that FlagFactory, FlagNode and FlagSource extend directly.
 */
package flags

interface FlagRoot {


}
