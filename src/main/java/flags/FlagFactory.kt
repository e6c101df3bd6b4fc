/*
 * Requires implementers to turn a Boolean value into a FlagNode through select.
 */
package flags

interface FlagFactory : FlagRoot {

    fun select(booleanExpression: Boolean): FlagNode
}
