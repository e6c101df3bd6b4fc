/*
 * Declares a one-method contract for reporting an event by key, with a map of details.
 */
package report

interface EventReporter {
    fun report(key: String, info: Map<String, Any>)
}
