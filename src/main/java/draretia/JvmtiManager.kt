/*
 * Loads the native jvmtiapm library and attaches it to the app as a JVMTI agent, then exposes
 * native queries such as loaded classes and thread stack traces. init is the entry point: it
 * checks compatibility, loads the library and calls attachAgent. attachAgent switches on JDWP and
 * Java debuggable state with enableHack, then switches it off again with resetHack. The isHack and
 * startTiListener flags track native state so that each undo call acts only after its matching
 * setup call. jvmTiEnable becomes true only after the attach returns without throwing.
 */
package draretia

import android.content.Context
import android.os.Build
import android.os.Debug
import app.abi.LogHub
import app.abi.isCompatible
import com.didi.tools.jvmti.NativeLib
import com.didi.tools.jvmti.enum_.RuntimeDebugState
import com.didi.tools.jvmti.exception.JvmTiEnvFailException
import config.ConfigStore
import report.EventReporter2
import device.DeviceInfo

object JvmtiManager {
    private const val TAG = "jvmti"

    var jvmTiEnable = false
    private val jvmtiLib = NativeLib()

    private const val LIB_NAME = "libjvmtiapm.so"
    private const val SUPPORT_ABI = "arm64-v8a"

    private var startTiListener: Boolean = false// TiListener attach状态， 初始状态为false
    /**
     * Set only by enableHack after both native calls return 0, and cleared by resetHack.
     */
    private var isHack: Boolean = false     // hack debug状态

    /**
     * libjvmtiapm 初始化入口
     */
    fun init(context: Context) {
        LogHub.logger().info(TAG, "JVMTI core init start...")
        ConfigStore.init(context)

        if(isCompatible(28, 34, SUPPORT_ABI, context)){
            System.loadLibrary("jvmtiapm")
            // A null class loader aborts init with NullPointerException before jvmTiEnable is set,
            // and a JvmTiEnvFailException from enableHack also propagates out of init.
            attachAgent(LIB_NAME, javaClass.classLoader ?: throw NullPointerException())
            jvmTiEnable = true
            EventReporter2.report(listOf("jvmti_state" to "enable"))
        }
    }

    fun attachAgent(agentPath: String, classLoader: ClassLoader) {
        /** 当前版本及新版本通过attach机制来进行加载 需要进行 hack debuggable 操作**/
        if (Build.VERSION.SDK_INT >= 28) {
            LogHub.logger().info(TAG, "package Release need hack")
            enableHack()
            try {
                Debug.attachJvmtiAgent(agentPath, null, classLoader)
            } finally {
                // The debuggable state is turned back off right after the attach, whether or not it succeeded.
                resetHack()
            }
        } else {
            LogHub.logger().warn(TAG, "The current system version does not support jvmti! Do nothing...")
        }
    }

    /**
     * 合法性前置条件由上层调用约束，list存入传入参数的数组
     */
    fun listLoadedClasses(list: List<String>) {
        jvmtiLib.getLoadedClasses(list)
    }

    fun resetHack() {
        // Guarded by isHack, so a repeated call, or a call after enableHack failed, does nothing.
        if (isHack) {
            jvmtiLib.setJdwpAllow(false)
            jvmtiLib.setJavaDebuggable(
                false,
                RuntimeDebugState.KNonJavaDebuggable.ordinal
            )
            isHack = false
            LogHub.logger().info(TAG, "resetHack")
        }
    }

    /**
     * debug release的hack操作
     */
    fun enableHack() {
        val ret1 = jvmtiLib.setJdwpAllow(true)
        val ret2 = jvmtiLib.setJavaDebuggable(
            true,
            RuntimeDebugState.KJavaDebuggableAtInit.ordinal
        )
        // Both native calls run before this check, and a nonzero return from either counts as
        // failure; the exception carries brand, model, manufacturer and release for reporting.
        if (ret1 != 0 || ret2 != 0) {
            val realBrand = DeviceInfo.brand()
            val realModel = DeviceInfo.model()
            val realManufacturer = DeviceInfo.manufacturer()
            val realReleaseVersion: String = DeviceInfo.release()

            throw JvmTiEnvFailException(realBrand, realModel, realManufacturer, realReleaseVersion)
        }
        isHack = true
        LogHub.logger().info(TAG, "hackRelease")
    }

    /**
     * 取消native侧的jvmti attach， 使用detachTiListener不会触发对jvmti的detach
     */
    fun detachTiListener() {
        // The flag keeps a second detach from calling attachRelease again; that call only logs.
        if (startTiListener) {
            jvmtiLib.attachRelease()
            startTiListener = false
        } else {
            LogHub.logger().info(TAG, "TiListener has been removed already!")
        }
    }

    fun startTiListener() {
        // The flag is not checked here, so each call reaches attachInit again.
        jvmtiLib.attachInit()
        startTiListener = true
    }

    fun getStackTrace(thread: Thread, maxCount: Int): String {
        val stackTrace = jvmtiLib.getStackTrace(thread, maxCount)
        LogHub.logger().info(TAG, "getStackTrace\r\n$stackTrace")
        return stackTrace
    }
}
