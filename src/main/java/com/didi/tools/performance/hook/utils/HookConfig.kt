/*
 * Decides from remote Apollo toggles whether three performance hooks are on for the current device
 * model. Each method first requires its toggle to be allowed, then reads a comma-separated model
 * list from the toggle's experiment. The two blacklist checks turn the hook off when the model is
 * listed, while the whitelist check turns it on only when the model is listed. Nothing is cached,
 * so every call queries the toggle again.
 */
package com.didi.tools.performance.hook.utils

import android.text.TextUtils
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.IToggle
import device.DeviceInfo

class HookConfig {
    companion object {
        const val IO_THREAD_COUNT_CHECK_KEY = "hook_io_thread_count_check"
        const val IO_THREAD_COUNT_KEY = "hook_io_thread_count"
        const val THREAD_SUSPEND_ABORT_HOOK_KEY = "thread_suspend_abort_hook"
        const val BLACK_MODELS_KEY = "black_models"
        const val WHITE_MODELS_KEY = "white_models"
        
        @JvmStatic
        fun isIoThreadCountCheckEnabled(): Boolean {
            val toggle: IToggle = Apollo.getToggle(IO_THREAD_COUNT_CHECK_KEY, false)
            // A disallowed toggle turns the hook off before any model list is read.
            if (!toggle.allow()) {
                return false
            }

            val experiment = toggle.experiment
            val blackModels = experiment.getString(BLACK_MODELS_KEY, "")
            if (TextUtils.isEmpty(blackModels)) {
                return true
            }

            //如果黑名单范围内的话，直接不开启
            val model = DeviceInfo.model()
            // Entries are trimmed and compared exactly, and blank entries from stray commas are
            // skipped. For example, black_models "A, Pixel 6,," with model "Pixel 6" gives "Pixel
            // 6" as a match and returns false.
            blackModels.split(",").map { it.trim() }.forEach {
                if (!TextUtils.isEmpty(it) && TextUtils.equals(it, model)) {
                    return false
                }
            }
            return true
        }
        
        @JvmStatic
        fun isThreadSuspendAbortHookEnabled(): Boolean {
            val toggle: IToggle = Apollo.getToggle(THREAD_SUSPEND_ABORT_HOOK_KEY, false)
            if (!toggle.allow()) {
                return false
            }

            val experiment = toggle.experiment
            // Same blacklist rule as the IO thread count check, applied to this hook's own toggle.
            val blackModels = experiment.getString(BLACK_MODELS_KEY, "")
            if (TextUtils.isEmpty(blackModels)) {
                return true
            }

            //如果黑名单范围内的话，直接不开启
            val model = DeviceInfo.model()
            blackModels.split(",").map { it.trim() }.forEach {
                if (!TextUtils.isEmpty(it) && TextUtils.equals(it, model)) {
                    return false
                }
            }
            return true
        }
        
        @JvmStatic
        fun isIoThreadCountEnabled(): Boolean {
            val toggle: IToggle = Apollo.getToggle(IO_THREAD_COUNT_KEY, false)
            if (!toggle.allow()) {
                return false
            }

            val experiment = toggle.experiment
            val whiteModels = experiment.getString(WHITE_MODELS_KEY, "")
            if (TextUtils.isEmpty(whiteModels)) {
                //不配置或置空时，表示不需要白名单，直接开启
                return true
            }

            //如果在白名单内，就打开
            val model = DeviceInfo.model()
            // With white_models "A,B" and model "C", no entry matches, so the loop ends and the
            // hook stays off.
            whiteModels.split(",").map { it.trim() }.forEach {
                if (!TextUtils.isEmpty(it) && TextUtils.equals(it, model)) {
                    return true
                }
            }
            return false

        }
    }
}
