package com.didi.sdk.foundation.logger

import com.didi.sdk.business.api.LogConfig
import java.util.Objects
import kotlin.jvm.JvmStatic

/**
 * [DelegatingLogger]
 *
 * Forwards every [LogApi] call to [slave].
 *
 * @param slave
 * constructor [LogApi] implementation
 *
 * @see [LogApi]
 * @see [DefaultLogger]
 */
class DelegatingLogger private constructor(private val slave: LogApi = DefaultLogger()) : LogApi by slave {
  fun init(config: LogConfig) {
    // Throws NullPointerException before setConfig runs, so a config without a context is never
    // applied.
    Objects.requireNonNull(config.context, "The context of logger shouldn't be null.")
    setConfig(config)
  }

  companion object {
    @JvmStatic
    fun getInstance(): DelegatingLogger {
      // All callers share this one instance, so init affects every user.
      return Holder.INSTANCE
    }
  }

  // Lazily created, thread-safe singleton holder.
  private object Holder {
    val INSTANCE = DelegatingLogger()
  }

}
