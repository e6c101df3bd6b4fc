/*
 * Creates key-value stores by name; the one-argument form leaves the system-log choice to the
 * implementation.
 */
package storage

import com.didi.sdk.business.api.StorageApi

/**
 * Makes the named key-value stores; systemLog also writes the store's operations to the system log.
 */
interface StorageFactory {
    fun create(name: String): StorageApi.KvStorage

    fun create(name: String, systemLog: Boolean): StorageApi.KvStorage
}
