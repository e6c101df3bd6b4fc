/*
 * Plain constants with no fields, with ordinals running from LOCTION (0) to RECORD_AUDIO (4).
 */
package com.didi.sdk.keyreport.permission

/**
 * 需要向用户说明用途的权限
 */
enum class Permisssion {
    LOCTION, CAMERA, CONTACT, EXTERNAL_STORAGE, RECORD_AUDIO
}
