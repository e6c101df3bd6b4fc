// Stand-in for the Ultron SDK's logger base (ultronlogger): the host app supplies the line writer.
package ultronlogger

abstract class Logger(val level: Int) {
    abstract fun e(tag: String, s: String, vararg es: Throwable)
    abstract fun i(tag: String, s: String, vararg es: Throwable)
    abstract fun d(tag: String, s: String, vararg es: Throwable)
    abstract fun w(tag: String, s: String, vararg es: Throwable)
    abstract fun v(tag: String, s: String, vararg es: Throwable)
}
