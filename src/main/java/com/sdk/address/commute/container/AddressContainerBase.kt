/*
 * Base class of the address page sections: it holds the host activity and gives no-op hooks for
 * view creation, back press, activity results and destroy.
 */
package com.sdk.address.commute.container

import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.address.util.CommonAddressSync
import com.sdk.poibase.AddressParam
import host.AddressHost

/**
 * One section of the address page. Sections add their views to the page's vertical list.
 */
open class AddressContainerBase(val hostActivity: AddressHost.HostActivity) {

    val isFinishing: Boolean
        get() = hostActivity.activity.isFinishing

    open fun onCreateView(inflater: LayoutInflater, container: LinearLayout, params: AddressParam<*, *>) {
        // Overwrites CommonAddressSync's static context and params with this page's. A subclass
        // that skips super leaves the previous page's values there.
        CommonAddressSync.attach(container.context.applicationContext, params)
    }

    open fun inflateExplainView(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
    }

    open fun onBackPressed(): Boolean = false

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    open fun onDestroy() {
    }
}
