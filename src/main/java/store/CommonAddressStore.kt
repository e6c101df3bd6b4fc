/*
 * Keeps one process-wide holder for the home and company places and passes each change on to
 * registered listeners. getInstance creates it lazily with double-checked locking on a volatile
 * field. setPoi updates the field first and then notifies, so a listener that reads home or
 * company sees the new value.
 */
package store

import android.content.Context
import com.sdk.poibase.model.RpcPoi

/**
 * The user's home and company as this process knows them; listeners hear each change.
 */
class CommonAddressStore private constructor() {

    val preference = Preference()

    class Preference {
        private val listeners = LinkedHashSet<HomeCompanyChangeListener>()
        var home: RpcPoi? = null
            private set
        var company: RpcPoi? = null
            private set

        fun addListener(listener: HomeCompanyChangeListener?) {
            // Null listeners are dropped and the set ignores duplicates, so each listener hears a
            // change once, in registration order.
            if (listener != null) synchronized(listeners) { listeners.add(listener) }
        }

        fun removeListener(listener: HomeCompanyChangeListener?) {
            synchronized(listeners) { listeners.remove(listener) }
        }

        /** addressType 3 is home, 4 is company; a null poi clears it. */
        fun setPoi(addressType: Int, poi: RpcPoi?) {
            // Copying under the lock lets the callbacks run unlocked and add or remove listeners
            // without affecting this round.
            val snapshot = synchronized(listeners) { listeners.toList() }
            // Any type other than 3 or 4 changes nothing and notifies no one.
            when (addressType) {
                3 -> {
                    home = poi
                    snapshot.forEach { if (poi == null) it.onHomeCleared() else it.onHomeChanged(poi) }
                }
                4 -> {
                    company = poi
                    snapshot.forEach { if (poi == null) it.onCompanyCleared() else it.onCompanyChanged(poi) }
                }
            }
        }
    }

    companion object {
        @Volatile
        private var instance: CommonAddressStore? = null

        @JvmStatic
        fun getInstance(context: Context): CommonAddressStore =
            instance ?: synchronized(this) { instance ?: CommonAddressStore().also { instance = it } }
    }
}
