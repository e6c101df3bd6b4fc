/*
 * A vertical row of a name text and an address text that shows one saved address. Whether it holds
 * a poi decides which listener call a tap makes.
 */
package com.sdk.address.commute.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.sdk.poibase.model.common.RpcCommonPoi

/**
 * The home or company row: its name and address. A tap on an empty row asks to set it, on a set
 * row opens the modify/delete menu.
 */
class HomeCompanyItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface Listener {
        fun onClickToSet2(itemType: Int)

        fun onClickMenu2(itemType: Int)
    }

    val nameView = TextView(context)
    val addressView = TextView(context)
    /**
     * Written only through setPoi, so the tap branch and the texts always agree.
     */
    var poi: RpcCommonPoi? = null
        private set

    init {
        orientation = VERTICAL
        addView(nameView)
        addView(addressView)
    }

    fun bindListener(itemType: Int, listener: Listener) {
        setOnClickListener {
            // poi is read at tap time, so a later setPoi changes the call without binding again.
            if (poi == null) listener.onClickToSet2(itemType) else listener.onClickMenu2(itemType)
        }
    }

    /**
     * A null poi empties both texts.
     */
    fun setPoi(poi: RpcCommonPoi?) {
        this.poi = poi
        nameView.text = poi?.displayName
        addressView.text = poi?.address
    }
}
