package ni0

/** Marks a function that an intercept entry point calls; carries no behaviour. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class eighteensixooee_2
