/*
 * Holds the page number, which starts at 1; only setPage changes it.
 */
package params

/** Keeps the page the message list has reached, so the next load asks for the one after it. */
class ParamsManager {
    var page: Int = 1
        private set

    fun setPage(page: Int) {
        this.page = page
    }
}
