/*
 * Supplies one shared Controller whose options read a fragment's tracking name from its arguments.
 */
package pageinfo

import com.didi.sdk.business.api.TChecker

/** Names page fragments for tracking by the page name they carry in their arguments. */
object PageInfoFacade {
    /** The argument a page fragment carries its tracking name in. */
    const val PAGE_NAME = "page_name"

    private val controller = Controller()

    @JvmStatic
    fun getController(): Controller = controller

    class Controller {
        /**
         * A null fragment, missing arguments or no page_name entry gives null.
         */
        val options = TChecker.Options { fragment -> fragment?.arguments?.getString(PAGE_NAME) }
    }
}
