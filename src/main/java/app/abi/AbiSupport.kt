/*
 * Decides device compatibility. isCompatible requires the inclusive SDK range and ABI check to
 * pass, then needs the config switch on and this device absent from the exclusion list.
 */
package app.abi

import android.content.Context
import android.os.Build
import android.text.TextUtils
import config.ConfigStore
import device.DeviceInfo

/**
 * 判断是否兼容
 */
public fun isCompatible(minSdk: Int, maxSdk: Int, requireAbi: String, context: Context): Boolean {
    if (!matchesSdkAndAbi(minSdk, maxSdk, requireAbi)) {
        return false
    }
    return ConfigStore.isEnabled() && !ConfigStore.exclusionList().contains(DeviceInfo.fromContext(context))
}

public fun matchesSdkAndAbi(minSdk: Int, maxSdk: Int, requireAbi: String): Boolean {
    val sdkVersion = Build.VERSION.SDK_INT
    return minSdk <= sdkVersion && maxSdk >= sdkVersion && getSupportedAbis().contains(requireAbi)
}

/**
 * 获取支持的 ABIS列表
 */
public fun getSupportedAbis(): Array<String> {
    // The older CPU_ABI fields are used only when SUPPORTED_ABIS is empty.
    if (Build.SUPPORTED_ABIS.isNotEmpty()) {
        return Build.SUPPORTED_ABIS
    }

    if (!TextUtils.isEmpty(Build.CPU_ABI2)) {
        return arrayOf(Build.CPU_ABI, Build.CPU_ABI2)
    }
    return arrayOf(Build.CPU_ABI)
}
