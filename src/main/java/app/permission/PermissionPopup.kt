/*
 * Shows a permission explanation overlay over an Activity by inflating a layout, putting a name
 * and description into its two text views and adding it to the window's decor view. One show
 * method picks both texts from string resources by the Permisssion value, and the other takes them
 * as arguments. Both do nothing for a non-Activity context or when either text is empty. The
 * singleton keeps the last decor view and inflated view so that dismiss can later remove that
 * view.
 */
package app.permission

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.keyreport.R
import com.didi.sdk.keyreport.permission.Permisssion

/**
 * The object holds views, which reference their Activity, in static fields, hence the suppressed
 * leak lint.
 */
@SuppressLint("StaticFieldLeak")
object PermissionPopup {
   /**
    * Set by each show call for an Activity; dismiss checks isInitialized, so calling it before any
    * show does nothing.
    */
   private lateinit var decorView: ViewGroup
    /**
     * Replaced on every show call, even when the texts are empty and the view is never added.
     */
    private lateinit var rootView: View

    fun showPermission(context: Context?, permission: Permisssion) {
        if (context is Activity) {
            decorView = context.window.decorView as ViewGroup
            val inflater = LayoutInflater.from(context)
            // With attachToRoot false the layout gets the decor view's layout params but is only
            // attached later, once the texts pass the check.
            rootView = inflater.inflate(R.layout.map_common_permission_desc_view, decorView, false)
            val permName = rootView.findViewById<TextView>(R.id.permission_name)
            val permDesc = rootView.findViewById<TextView>(R.id.permission_desc)
            var permNameStr: CharSequence = ""
            var permDescStr: CharSequence = ""
            // Any other value leaves both strings empty, so the check below adds nothing.
            when (permission) {
                Permisssion.LOCTION -> {
                    permNameStr = context.getString(R.string.map_permission_loction_title)
                    permDescStr = context.getString(R.string.map_permission_loction_desc)
                }
                Permisssion.CAMERA -> {
                    permNameStr = context.getString(R.string.map_permission_camera_title)
                    permDescStr = context.getString(R.string.map_permission_camera_desc)
                }
                Permisssion.CONTACT -> {
                    permNameStr = context.getString(R.string.map_permission_contacter_title)
                    permDescStr = context.getString(R.string.map_permission_contacter_desc)
                }
                Permisssion.EXTERNAL_STORAGE -> {
                    permNameStr =
                        context.getString(R.string.map_permission_external_storage_title)
                    permDescStr = context.getString(R.string.map_permission_external_storage_desc)
                }
                Permisssion.RECORD_AUDIO -> {
                    permNameStr = context.getString(R.string.map_permission_record_audio_title)
                    permDescStr = context.getString(R.string.map_permission_record_audio_desc)
                }
                else -> {}
            }
            if (permNameStr.isNotEmpty() && permDescStr.isNotEmpty() && ::decorView.isInitialized) {
                permName.text = permNameStr
                permDesc.text = permDescStr
                decorView.addView(rootView)
            }
        }
    }

    fun showPermissionText(context: Context?, permNameStr: String?, permDescStr: String?) {
        if (context is Activity) {
            decorView = context.window.decorView as ViewGroup
            val inflater = LayoutInflater.from(context)
            rootView = inflater.inflate(R.layout.map_common_permission_desc_view, decorView, false)
            val permName = rootView.findViewById<TextView>(R.id.permission_name)
            val permDesc = rootView.findViewById<TextView>(R.id.permission_desc)
            // A null or empty text on either side leaves the inflated view unattached.
            if (!permNameStr.isNullOrEmpty() && !permDescStr.isNullOrEmpty()) {
                if (::decorView.isInitialized) {
                    permName.text = permNameStr
                    permDesc.text = permDescStr
                    decorView.addView(rootView)
                }
            }
        }
    }

    fun dismiss() {
        if (::decorView.isInitialized) {
            // Only the view from the latest show call is removed; an overlay added by an earlier
            // call stays on screen.
            decorView.removeView(rootView)
        }
    }

}
