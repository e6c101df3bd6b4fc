/*
 * Wraps a Reporter and forwards the origin lookup and the three boolean setters unchanged, holding
 * no state of its own, so the delegate alone decides their effect.
 */
package hybrid.common

/** Passes every call straight through to [delegate]. */
class ForwardingReporter(private val delegate: Reporter) : Reporter {
    override fun getOrigin(): Any? = delegate.getOrigin()

    override fun setHidden(report: Boolean) {
        delegate.setHidden(report)
    }

    override fun setReporting(report: Boolean) {
        delegate.setReporting(report)
    }

    override fun setAllowReporting(allowReporting: Boolean) {
        delegate.setAllowReporting(allowReporting)
    }
}
