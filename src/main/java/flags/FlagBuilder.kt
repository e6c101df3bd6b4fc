/*
 * Declares a marker interface that adds nothing to what FlagFactory requires.
 */
package flags

interface FlagBuilder : FlagFactory {

}
