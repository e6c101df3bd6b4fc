/*
 * Declares a repeatable, source-only marker for classes and properties, where P must be a
 * TypeHandler accepting T.
 */
package annotations.repeatable

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class RepeatableMarker<T, P : TypeHandler<in T>>
