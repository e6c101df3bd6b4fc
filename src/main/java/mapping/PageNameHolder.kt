/*
 * Provides one shared options object whose lambda returns null for every fragment, so no page gets
 * a name.
 */
package mapping

import com.didi.sdk.business.api.TChecker

/** Names the pages of the mapping module for tracking (it has none in this build). */
class PageNameHolder private constructor() {
    val options = TChecker.Options { null }

    companion object {
        private val INSTANCE = PageNameHolder()

        @JvmStatic
        fun getInstance(): PageNameHolder = INSTANCE
    }
}
