/*
 * Single shared HybridHost, reachable only through INSTANCE because the constructor is private.
 */
package app.hybrid

import hybridapi.HybridHost

class HybridRegistry private constructor() : HybridHost {
    companion object {
        @JvmStatic
        val INSTANCE: HybridRegistry = HybridRegistry()
    }
}
