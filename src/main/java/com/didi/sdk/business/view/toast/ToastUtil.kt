/*
 * Looks up a string resource with the application context and hands the text to ToastService; it
 * does nothing while no application context exists.
 */
package com.didi.sdk.business.view.toast

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.ToastService

/** Shows a string resource as a toast through [ToastService]. */
object ToastUtil {
    @JvmStatic
    fun show(resId: Int) {
        val context = BusinessApi.getInstance().appContext ?: return
        ToastService.getInstance().showToast(context.getString(resId))
    }
}
