/*
 * Holds integer constants for car-status handling: a face-verification business code tied to
 * start-off, and a nested group of response codes whose names spell their values.
 */
package com.didi.sdk.business.core.carstatus

class CarStatusConstants {

    companion object {
        // 开收
        const val START_OFF_FACE_VERITY_BIZ_CODE = 80000
    }

    /**
     * Each constant's name repeats its number, so changing a value means renaming the constant to
     * keep the two matching.
     */
    class RespCode {
        companion object {
            const val RESP_CODE_13004 = 13004
            const val RESP_CODE_118100 = 118100
            const val RESP_CODE_118101 = 118101

            const val RESP_CODE_MINUS_1000 = -1000
            const val RESP_CODE_MINUS_1001 = -1001
            const val RESP_CODE_MINUS_1002 = -1002
            const val RESP_CODE_MINUS_1003 = -1003
            const val RESP_CODE_MINUS_1005 = -1005
            const val RESP_CODE_MINUS_1006 = -1006
            const val RESP_CODE_MINUS_1007 = -1007
            const val RESP_CODE_MINUS_1008 = -1008
            const val RESP_CODE_MINUS_1009 = -1009
            const val RESP_CODE_MINUS_1010 = -1010

            const val RESP_CODE_2188 = 2188
        }
    }
}
