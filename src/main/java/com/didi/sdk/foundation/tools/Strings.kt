package com.didi.sdk.foundation.tools

import androidx.annotation.StringRes
import app.context.AppContextHolder

/** The app's string by resource id (empty before the app context is known). */
fun getString(@StringRes id: Int): String = AppContextHolder.getAppContext()?.getString(id) ?: ""
