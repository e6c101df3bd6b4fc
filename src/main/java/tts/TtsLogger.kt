package tts

import android.content.Context
import com.didi.sdk.business.api.ApiCallbacks
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.Passport

/**
 * Static entry points for logging, the application context and listener registration.
 */
class TtsLogger {

    companion object {
        /** Logs [msg]; [throwable] is not passed on to the logger. */
        @JvmOverloads
        @JvmStatic
        fun logMessage(msg: String?, throwable: Throwable? = null) {
            Logger2.getInstance().info(msg)
        }

        @JvmStatic
        fun getContext(): Context {
            // Reads the context from the BusinessApi singleton on every call; nothing is cached
            // here.
            return BusinessApi.getInstance().appContext
        }

        /**
         * Unlike logMessage, this passes the throwable to the logger together with the message.
         */
        @JvmOverloads
        @JvmStatic
        fun logError(msg: String?, throwable: Throwable? = null) {
            Logger2.getInstance().error(msg, throwable)
        }

        @JvmStatic
        fun addListener(listener: ApiCallbacks.Listener) {
            Passport.getInstance().addListener(listener)
        }
    }
}
