/*
 * Declares an empty interface, annotated as available since Kotlin 1.3.
 */
package fi0

@SinceKotlin("1.3")
interface eighteenyclvlgdg_2
