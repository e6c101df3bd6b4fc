/*
 * Single-method callback interface that hands an implementer the current integer count.
 */
package app.poi

interface CountListener {

    fun onCountChanged(count: Int)

}
