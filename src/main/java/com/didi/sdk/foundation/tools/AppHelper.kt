/*
 * Exposes app-wide objects, configuration, service lookup, listener registration, dialog creation
 * and logging as static calls that each forward to a separate service singleton. No state is kept
 * here; each call fetches the singleton through instance() when it runs, so the answer is whatever
 * that service holds at that moment. @JvmStatic on every member lets Java code call
 * AppHelper.getAppName() directly instead of going through Companion.
 */
package com.didi.sdk.foundation.tools

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.api.AppConfigProvider
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.KvStorage
import com.didi.sdk.business.api.ListenerManager
import com.didi.sdk.business.api.Listeners
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.ProviderRegistry

class AppHelper {
    companion object {
        @JvmStatic
        fun getApplication(): Application {
            return BusinessApi.instance().getApp()
        }

        @JvmStatic
        fun getAppContext(): Context {
            return BusinessApi.instance().getAppContext()
        }

        @JvmStatic
        fun getTopFragmentActivity(): FragmentActivity? {
            return BusinessApi.instance().getTopFragmentActivity()
        }

        @JvmStatic
        fun getLauncherPageClass(): Class<out Activity> {
            return ActivityService.instance().getLauncherPageClz()
        }

        @JvmStatic
        fun getInnerLauncherPageClass(): Class<out Activity> {
            return ActivityService.instance().getInnerLauncherPageClz()
        }

        @JvmStatic
        fun getCurrentFragmentActivity(): FragmentActivity? {
            return ActivityService.instance().getCurrentFragmentActivity()
        }

        @JvmStatic
        fun isDebuggable(): Boolean {
            return AppConfigProvider.instance().isDebuggable()
        }

        @JvmStatic
        fun getAppName(): String {
            return AppConfigProvider.instance().getAppName()
        }

        @JvmStatic
        fun getPackageName(): String {
            return AppConfigProvider.instance().getPackageName()
        }

        @JvmStatic
        fun getVersionCode(): Int {
            return AppConfigProvider.instance().getVersionCode()
        }

        @JvmStatic
        fun getServiceByName(name: String): ProviderRegistry.Provider? {
            return KvStorage.instance().getServiceByName(name)
        }

        @JvmStatic
        fun registerListener(listener: Listeners.ServiceListener) {
            // Forwards to ListenerManager.addListener; nothing here checks whether the same
            // listener was already added.
            ListenerManager.instance().addListener(listener)
        }

        @JvmStatic
        fun createDialogFragment(context: Context, dialogInfo: DialogServiceProvider.DialogInfo): DialogFragment? {
            // Can return null, so a caller must check the result before showing the dialog.
            return DialogService.instance().createDialogFragment(context, dialogInfo)
        }

        // The throwable is not passed on to the logger.
        @JvmStatic
        @JvmOverloads
        fun logInfo(msg: String?, throwable: Throwable? = null) {
            Logger2.instance().info(msg)
        }

        @JvmStatic
        @JvmOverloads
        fun logError(msg: String?, throwable: Throwable? = null) {
            Logger2.instance().error(msg, throwable)
        }
    }
}
