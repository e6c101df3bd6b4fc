/*
 * Declares the contract for supplying an IDC URL, name, and enabled flag.
 */
package com.didi.sdk.foundation.net.core.initconfig

interface INetIDCConfig {
    fun getIdcUrl(): String?

    fun getIdcName(): String?

    fun isIdcEnabled(): Boolean
}
