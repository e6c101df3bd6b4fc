/*
 * Defines the microphone-check scene codes as an IntDef, so lint can flag other ints, and
 * getSceneDesc turns a code into a short label.
 */
package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import androidx.annotation.IntDef

/**
 * 麦克风权限检查场景
 */
object MicPermissionChecker {
    const val SCENE_DEFAULT = 0
    const val SCENE_TRIP = 1
    const val SCENE_START_OFF = 2
    const val SCENE_AUTO_END_OFF = 3

    @IntDef(SCENE_DEFAULT, SCENE_TRIP, SCENE_START_OFF, SCENE_AUTO_END_OFF)
    @Retention(AnnotationRetention.SOURCE)
    annotation class InternalMicPermisCheckScene

    /**
     * Any value other than the three named scenes, SCENE_DEFAULT included, gets the default label.
     */
    @JvmStatic
    fun getSceneDesc(@InternalMicPermisCheckScene scene: Int): String = when (scene) {
        SCENE_TRIP -> "行程中"
        SCENE_START_OFF -> "开始录音关闭"
        SCENE_AUTO_END_OFF -> "自动结束录音关闭"
        else -> "默认"
    }
}
