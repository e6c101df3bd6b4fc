/*
 * Shows the order-boom privileges as a nested RecyclerView inside the home list. init registers
 * the row binder once and attaches the adapter, and each onBindItemData swaps in the privileges
 * and keeps the activity data that a row tap reports.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItem
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.business.core.home.util.HomeEventTracker
import me.drakeet.multitype.MultiTypeAdapter

/** The order-boom card of the home list: one [PrivilegeItemBinder] row per privilege. */
class PrivilegeListViewHolder(private val list: RecyclerView) : HHHomeListAdapter.BaseViewHolder(list) {
    private val adapter = MultiTypeAdapter()
    private var data: PrivilegeListResponse.Data? = null

    companion object {
        fun create(layoutInflater: LayoutInflater, root: ViewGroup?): PrivilegeListViewHolder {
            val list = RecyclerView(layoutInflater.context)
            list.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return PrivilegeListViewHolder(list)
        }
    }

    init {
        adapter.register(PrivilegeListResponse.Data.Privilege::class.java, PrivilegeItemBinder { item ->
            val d = data
            // data is read at tap time, so a tap reports the activity most recently bound; a
            // missing date or range is sent as an empty string, while actId may stay null.
            HomeEventTracker.trackBoomOrderCardClick(item.title, d?.actId, d?.boomDate ?: "", d?.boomRange ?: "")
        })
        list.adapter = adapter
    }

    override fun onBindItemData(itemData: HomeItem.ItemData, position: Int) {
        // Item data of another type returns early, leaving the previously bound rows and data in
        // place.
        val d = itemData.data as? PrivilegeListResponse.Data ?: return
        data = d
        adapter.items = d.privileges ?: emptyList<Any>()
        adapter.notifyDataSetChanged()
    }
}
