/*
 * Hands out Glide request managers only while the fragment, view or activity behind them is still
 * usable, returning null otherwise. withContext goes through findActivity, which rejects destroyed
 * activities. buildRequest then turns a manager and a source object into a Drawable request.
 */
package app.build.imageloader

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.didi.sdk.tools.utils.ActivityUtils
import java.io.File

class GlideHelper {
    companion object Provider {

        /**
         * Returns null for a fragment that is being removed or is not yet added, so callers must
         * null-check before loading.
         */
        fun withFragment(fragment: Fragment): RequestManager? =
            if (!fragment.isRemoving && fragment.isAdded) {
                Glide.with(fragment)
            } else null

        /**
         * A detached view yields null instead of a request bound to it.
         */
        fun withView(view: View): RequestManager? =
            if (view.isAttachedToWindow) Glide.with(view) else null

        fun withContext(context: Context): RequestManager? {
            return findActivity(context)?.run {
                // Smart casts pick the FragmentActivity, Activity or plain Context overload of
                // Glide.with; a non-activity context returned by findActivity takes the Context
                // overload.
                when (this) {
                    is FragmentActivity -> Glide.with(this)
                    is Activity -> Glide.with(this)
                    else -> Glide.with(this)
                }
            }
        }

        fun buildRequest(reqManager: RequestManager, res: Any): RequestBuilder<Drawable> {
            // Each branch reaches its typed load overload through a smart cast; any other type
            // goes to the generic load.
            return when (res) {
                is String -> reqManager.load(res)
                is Int -> reqManager.load(res)
                is Uri -> reqManager.load(res)
                is File -> reqManager.load(res)
                is Bitmap -> reqManager.load(res)
                is ByteArray -> reqManager.load(res)
                is Drawable -> reqManager.load(res)
                else -> reqManager.load(res)
            }
        }

        // Returns null when the activity behind the context is no longer usable;
        // any other context is passed through unchanged.
        fun findActivity(context: Context): Context? {
            return when {
                context is Activity ->
                    if (!ActivityUtils.isDestroyedCompatible(context)) context else null
                // Only one wrapper layer is unwrapped: a wrapper around another wrapper falls
                // through to else and is returned unchanged.
                context is ContextWrapper && context.baseContext is Activity ->
                    if (!ActivityUtils.isDestroyedCompatible(context.baseContext as? Activity)) {
                        context.baseContext
                    } else null
                else -> context
            }
        }

    }
}
