/*
 * Open listener that PreloaderManager.start calls once with its settings; the default body logs
 * them at info level.
 */
package app.misc

import android.util.Log

/**
 * Hears the preloader's state; this one writes it to the log.
 */
open class PreloadListener {
    open fun onStarted(settings: PreloaderManager.Settings) {
        Log.i("PreloadListener", "preloader started: $settings")
    }
}
