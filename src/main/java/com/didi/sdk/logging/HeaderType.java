/*
 * A handle set to SHORT or FULL prefixes each line with its thread name.
 */
package com.didi.sdk.logging;

/** What a handle puts before each line: nothing, or the thread and time. */
public enum HeaderType {
    NONE, SHORT, FULL
}
