package com.didi.onehybrid.api.wrapper

/**
 * A console message written by page JavaScript.
 */
interface IConsoleMessage {
    fun message(): String?
    fun sourceId(): String?
    fun lineNumber(): Int
}
