/*
 * Reads the is_kf_style boolean resource from the app context and returns false while no context
 * is available.
 */
package style

import app.context.AppContextHolder
import com.peltelin.driver.R

/** Which brand look this build has (the is_kf_style resource). */
object StyleHelper {
    @JvmStatic
    fun isKfStyle(): Boolean = AppContextHolder.getAppContext()?.resources?.getBoolean(R.bool.is_kf_style) ?: false
}
