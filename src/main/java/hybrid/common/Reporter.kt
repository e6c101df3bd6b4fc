/*
 * Three switches on a wrapped report: hidden, reporting, and allowed reporting.
 */
package hybrid.common

/**
 * Decides whether the wrapped report is shown and sent.
 */
interface Reporter : Callback {
    fun setHidden(report: Boolean)
    fun setReporting(report: Boolean)
    fun setAllowReporting(allowReporting: Boolean)
}
