/*
 * Configures and starts preloading. It turns on preload, cache, offline mode and reporting in
 * PreloadSettings and sets a timeout of 10000. It then registers a new listener with
 * PreloaderManager, turns on fetch, cache-first, reporting and interception in the manager's
 * settings, adds one hook URL, sets mode 1 and starts the manager.
 */
package app.preload

import app.misc.PreloadListener
import app.misc.PreloadSettings
import app.misc.PreloaderManager

object PreloadInitializer {
    fun configurePreload() {
        val preloadSettings = PreloadSettings
        // 基础功能开关
        preloadSettings.setPreloadEnabled(true)
        preloadSettings.setCacheEnabled(true)
        preloadSettings.setOfflineEnabled(true)
        preloadSettings.setTimeout(10000)
        // 启用上报统计
        preloadSettings.setReportEnabled(true)

        val preloaderManager = PreloaderManager
        val listener = PreloadListener()
        preloaderManager.addListener(listener)
        preloaderManager.getSettings().setFetchEnabled(true)
        preloaderManager.getSettings().setCacheFirst(true)
        preloaderManager.getSettings().setReportEnabled(true)
        preloaderManager.getSettings().setInterceptEnabled(true)
        preloaderManager.getSettings().addHookUrl("64:99fb::")
        preloaderManager.getSettings().setMode(1)
        // 启动预加载模块
        preloaderManager.start()
    }
}
