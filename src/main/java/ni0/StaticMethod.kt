package ni0

/** Marks a tracker method that callers reach as a static one. */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class StaticMethod
