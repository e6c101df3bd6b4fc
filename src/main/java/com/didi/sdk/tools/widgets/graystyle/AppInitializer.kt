package com.didi.sdk.tools.widgets.graystyle

import android.app.Application

/**
 * 项目初始化接口
 */
interface AppInitializer {

    /**
     * 传入启动的[Application]
     */
    fun init(app: Application)

}
