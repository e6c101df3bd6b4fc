/*
 * Declares a single-method contract that consumes values of a generic type.
 */
package annotations.repeatable

/**
 * Handles values of type T for compile-time processors that read RepeatableMarker.
 */
interface TypeHandler<T> {
    fun handle(value: T)
}
