/*
 * Adapts the LogApi calls to the level-specific logging methods inherited from SlaveLogger, so one
 * object serves both. Each override is a one-line forward that passes three values: a tag, the
 * message and a throwable. The tag is the caller's when the overload takes one and DEFAULT_LOG_TAG
 * otherwise, and the throwable is the caller's when given and null otherwise. No state is kept
 * here, so calls need no order, and any filtering or output happens in SlaveLogger.
 */
package com.didi.sdk.foundation.logger

import androidx.annotation.RestrictTo

/**
 * Default SlaveLogger implementation.
 *
 * Overloads without a tag log under [DEFAULT_LOG_TAG].
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class DefaultLogger : SlaveLogger(), LogApi {

    /**
     * Tag-taking overloads forward the tag unchanged, null included; only overloads without a tag
     * put DEFAULT_LOG_TAG in its place.
     */
    override fun critical(tag: String?, msg: String?) = super.logCritical(tag, msg, null)

    /**
     * For example, emergency("boot failed") becomes logEmergency("default", "boot failed", null).
     */
    override fun emergency(msg: String?) = super.logEmergency(DEFAULT_LOG_TAG, msg, null)

    override fun critical(msg: String?) = super.logCritical(DEFAULT_LOG_TAG, msg, null)

    override fun finer(tag: String?, msg: String?) = super.logFiner(tag, msg, null)

    /**
     * Where a level has both (tag, msg) and (msg, e) overloads, a literal null as the second
     * argument fits both String? and Throwable?, so Kotlin reports an ambiguous call and the
     * caller must give the null a type.
     */
    override fun info(msg: String?, e: Throwable?) = super.logInfo(DEFAULT_LOG_TAG, msg, e)

    /**
     * The short names map onto full levels: d to logDebug, e to logError, i to logInfo, v to
     * logVerbose and w to logWarn, so d and debug reach the same method.
     */
    override fun d(msg: String?) = super.logDebug(DEFAULT_LOG_TAG, msg, null)

    override fun e(msg: String?) = super.logError(DEFAULT_LOG_TAG, msg, null)

    override fun config(tag: String?, msg: String?) = super.logConfig(tag, msg, null)

    override fun trace(msg: String?) = super.logTrace(DEFAULT_LOG_TAG, msg, null)

    override fun trace(msg: String?, e: Throwable?) = super.logTrace(DEFAULT_LOG_TAG, msg, e)

    override fun audit(msg: String?, e: Throwable?) = super.logAudit(DEFAULT_LOG_TAG, msg, e)

    override fun severe(msg: String?, e: Throwable?) = super.logSevere(DEFAULT_LOG_TAG, msg, e)

    override fun notice(msg: String?) = super.logNotice(DEFAULT_LOG_TAG, msg, null)

    override fun fine(msg: String?, e: Throwable?) = super.logFine(DEFAULT_LOG_TAG, msg, e)

    override fun severe(tag: String?, msg: String?) = super.logSevere(tag, msg, null)

    override fun verbose(msg: String?, e: Throwable?) = super.logVerbose(DEFAULT_LOG_TAG, msg, e)

    override fun finest(msg: String?) = super.logFinest(DEFAULT_LOG_TAG, msg, null)

    /**
     * wtf goes to its own level method, logWtf, not to logError or logFatal.
     */
    override fun wtf(msg: String?, e: Throwable?) = super.logWtf(DEFAULT_LOG_TAG, msg, e)

    override fun finest(tag: String?, msg: String?) = super.logFinest(tag, msg, null)

    override fun finer(msg: String?, e: Throwable?) = super.logFiner(DEFAULT_LOG_TAG, msg, e)

    override fun alert(msg: String?) = super.logAlert(DEFAULT_LOG_TAG, msg, null)

    override fun debug(msg: String?, e: Throwable?) = super.logDebug(DEFAULT_LOG_TAG, msg, e)

    override fun notice(msg: String?, e: Throwable?) = super.logNotice(DEFAULT_LOG_TAG, msg, e)

    override fun error(msg: String?, e: Throwable?) = super.logError(DEFAULT_LOG_TAG, msg, e)

    override fun fine(msg: String?) = super.logFine(DEFAULT_LOG_TAG, msg, null)

    override fun warn(msg: String?, e: Throwable?) = super.logWarn(DEFAULT_LOG_TAG, msg, e)

    override fun finer(msg: String?) = super.logFiner(DEFAULT_LOG_TAG, msg, null)

    override fun severe(msg: String?) = super.logSevere(DEFAULT_LOG_TAG, msg, null)

    override fun info(msg: String?) = super.logInfo(DEFAULT_LOG_TAG, msg, null)

    override fun config(msg: String?) = super.logConfig(DEFAULT_LOG_TAG, msg, null)

    override fun verbose(msg: String?) = super.logVerbose(DEFAULT_LOG_TAG, msg, null)

    override fun warn(msg: String?) = super.logWarn(DEFAULT_LOG_TAG, msg, null)

    override fun trace(tag: String?, msg: String?) = super.logTrace(tag, msg, null)

    override fun alert(tag: String?, msg: String?) = super.logAlert(tag, msg, null)

    override fun audit(tag: String?, msg: String?) = super.logAudit(tag, msg, null)

    override fun fatal(tag: String?, msg: String?) = super.logFatal(tag, msg, null)

    override fun config(msg: String?, e: Throwable?) = super.logConfig(DEFAULT_LOG_TAG, msg, e)

    override fun finest(msg: String?, e: Throwable?) = super.logFinest(DEFAULT_LOG_TAG, msg, e)

    override fun audit(msg: String?) = super.logAudit(DEFAULT_LOG_TAG, msg, null)

    override fun fine(tag: String?, msg: String?) = super.logFine(tag, msg, null)

    override fun fatal(msg: String?) = super.logFatal(DEFAULT_LOG_TAG, msg, null)

    override fun wtf(tag: String?, msg: String?) = super.logWtf(tag, msg, null)

    override fun notice(tag: String?, msg: String?) = super.logNotice(tag, msg, null)

    override fun wtf(msg: String?) = super.logWtf(DEFAULT_LOG_TAG, msg, null)

    override fun alert(msg: String?, e: Throwable?) = super.logAlert(DEFAULT_LOG_TAG, msg, e)

    /**
     * Of the short forms, only i also has a (msg, e) overload here; the others pass a null
     * throwable.
     */
    override fun i(tag: String?, msg: String?) = super.logInfo(tag, msg, null)

    override fun emergency(tag: String?, msg: String?) = super.logEmergency(tag, msg, null)

    override fun emergency(msg: String?, e: Throwable?) =
        super.logEmergency(DEFAULT_LOG_TAG, msg, e)

    /**
     * v and w exist only with a tag, so untagged verbose or warning calls go through verbose or
     * warn.
     */
    override fun v(tag: String?, msg: String?) = super.logVerbose(tag, msg, null)

    override fun w(tag: String?, msg: String?) = super.logWarn(tag, msg, null)

    override fun critical(msg: String?, e: Throwable?) = super.logCritical(DEFAULT_LOG_TAG, msg, e)

    override fun d(tag: String?, msg: String?) = super.logDebug(tag, msg, null)

    override fun e(tag: String?, msg: String?) = super.logError(tag, msg, null)

    /**
     * Makes the same logInfo call as info(msg, e).
     */
    override fun i(msg: String?, e: Throwable?) = super.logInfo(DEFAULT_LOG_TAG, msg, e)
}
