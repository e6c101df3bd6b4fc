/*
 * Member extension helpers that load layouts, strings, drawables, dimensions and colors through
 * the application context in AppContextHolder, plus dp-to-pixel conversion and ViewModel lookup.
 * Because they are declared inside the class, callers need an ExtFunctionUtil receiver in scope,
 * for example with(ExtFunctionUtil()) { ... }. Both inflate helpers share one lazily created
 * LayoutInflater, so the app context must be set before the first inflation.
 */
package com.didi.sdk.tools.utils.ktx

import app.context.AppContextHolder
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Description: 视图相关的拓展函数
 */

class ExtFunctionUtil {

    fun Int.inflate3(parent: ViewGroup? = null, attachToParent: Boolean = false) =
        layoutInflater.inflate(this, parent, attachToParent)

    @Suppress("UNCHECKED_CAST")
    fun <T : View> ViewGroup.inflate(
        @LayoutRes layout: Int,
        attachToParent: Boolean = false
    ): T {
        // With attachToParent true, inflate returns the parent rather than the new view, so T must
        // match the parent's type.
        return layoutInflater.inflate(layout, this, attachToParent) as T
    }


    fun Int.getString2(): String {
        // Ids of zero or below return "" without a resource lookup.
        return if (this <= 0) "" else AppContextHolder.appContext.getString(this)
    }


    fun Int.getDrawable3(): Drawable {
        return AppContextHolder.appContext.resources.getDrawable(this)
    }


    /**
     * Uses system display metrics, so 16 dp at density 2.0 gives 32, and toInt truncates 1.5 to 1.
     */
    fun Number.dpToPx() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()

    fun Int.getDimensionPixelSize3(): Int {
        return AppContextHolder.appContext.resources.getDimensionPixelSize(this)
    }


    inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: T.() -> Unit = {}): T {
        // The provider reuses one instance per owner and class, so configLiveData also runs on an
        // existing instance.
        return ViewModelProvider(owner)[T::class.java].apply(configLiveData)
    }


    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = {}): T {
        return ViewModelProvider(this)[T::class.java].apply(configLiveData)
    }


    /**
     * A null string, or one that Color.parseColor rejects by throwing, yields the default.
     */
    @ColorInt
    fun String?.parseColorOrDefault(@ColorInt default: Int = Color.TRANSPARENT): Int =
        this?.let { runCatching { Color.parseColor(it) }.getOrDefault(default) } ?: default


    fun Int.getStringFormatted(vararg params: Any?): String {
        return if (this <= 0) "" else AppContextHolder.appContext.resources.getString(this, *params)
    }

    @ColorInt
    fun Int.getColor3(): Int {
        // Ids of zero or below give 0, which is fully transparent.
        return if (this <= 0) 0 else AppContextHolder.appContext.resources.getColor(this)
    }

    companion object {

        @JvmStatic
        private val layoutInflater by lazy { LayoutInflater.from(AppContextHolder.appContext) }
    }
}
