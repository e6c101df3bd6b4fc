/*
 * A horizontal row holding a single switch that only code checks or unchecks. A tap anywhere on
 * the row goes to the caller's listener.
 */
package com.sdk.address.address.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.Switch

/**
 * The "back up home and company on the server" row. The switch doesn't flip on a tap: the tap is
 * reported, and the switch follows setBackupServerSwitch once the server has accepted.
 */
class CommonAddressBackupServerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * The switch is not clickable, so touches on it fall through to the row instead of toggling
     * it.
     */
    private val switchView = Switch(context).apply { isClickable = false }

    init {
        addView(switchView)
    }

    fun setOnSwitchClickListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }

    fun isBackupServerSwitchOn(): Boolean = switchView.isChecked

    fun setBackupServerSwitch(on: Boolean) {
        switchView.isChecked = on
    }
}
