/*
 * Extension helpers that resolve resource ids through AppHelper.getAppContext(), convert dp to
 * pixels with the system display metrics, inflate layouts, parse color strings and obtain
 * ViewModels. All members are instance extensions, so callers need an ExtFunctionUtil receiver in
 * scope, for example through with(). The color, string and formatted-string lookups return 0 or ""
 * for ids of zero or below without touching resources. Both inflate helpers share one lazily
 * created LayoutInflater built from the app context.
 */
package com.didi.sdk.foundation.tools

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

class ExtFunctionUtil {

    /**
     * ViewModel实例
     */
    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = {}): T {
        // Passes the receiver as owner, so the ViewModel lives in this owner's store.
        return getViewModel(this, configLiveData)
    }

    inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: T.() -> Unit = {}): T {
        val factory = ViewModelProvider(owner)
        // If the owner's store already holds a T, that same instance comes back, so configLiveData
        // runs again on it at each call.
        val viewModel = factory.get(T::class.java)
        viewModel.configLiveData()
        return viewModel
    }

    /**
     * DimensionPixelSize
     */
    fun Int.getDimensionPixelSize2(): Int =
        AppHelper.getAppContext().resources.getDimensionPixelSize(this)

    /**
     * Drawable
     */
    fun Int.getDrawable2(): Drawable = AppHelper.getAppContext().resources.getDrawable(this)

    /**
     * Color
     */
    @ColorInt
    fun Int.getColor2(): Int =
        if (this <= 0) 0
        else AppHelper.getAppContext().resources.getColor(this)

    /**
     * StringRes
     */
    fun Int.getStringRes(): String =
        if (this <= 0) ""
        else AppHelper.getAppContext().getString(this)

    /**
     * FormattedString
     */
    fun Int.getFormattedString(vararg params: Any?): String =
        if (this <= 0) ""
        else AppHelper.getAppContext().resources.getString(this, *params)


    /**
     * TypedValue
     */
    fun Number.dpToPx(): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
        ).toInt()

    /**
     * 布局执行
     */
    fun Int.inflateLayout(
        parent: ViewGroup? = null,
        attachToParent: Boolean = false
    ) = layoutInflater.inflate(this, parent, attachToParent)

    /**
     * 布局执行
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> ViewGroup.inflate(
        @LayoutRes layout: Int,
        attachToParent: Boolean = false
    ) : T {
        // With attachToParent true, LayoutInflater returns this parent rather than the inflated
        // root, so T must match the parent; the erased cast fails only where the result is used.
        return layoutInflater.inflate(layout, this, attachToParent) as T
    }

    /**
     * LayoutInflater
     */
    companion object {
        @JvmStatic
        private val layoutInflater by lazy {
            // Built on first use of either inflate helper; the default lazy is synchronized.
            LayoutInflater.from(AppHelper.getAppContext())
        }

    }

    /**
     * ParseColor
     */
    @ColorInt
    fun String?.parseColor(@ColorInt default: Int = 0): Int {
        return this?.let {
            // Color.parseColor throws IllegalArgumentException on unknown formats, and runCatching
            // turns that into default, as the elvis does for null; "#FF0000" yields 0xFFFF0000.
            runCatching { Color.parseColor(it) }
                .getOrElse { default }
        } ?: default
    }


}
