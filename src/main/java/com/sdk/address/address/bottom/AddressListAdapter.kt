/*
 * Shows a RecyclerView list of RpcPoi addresses, with one inflated item layout per row. update
 * replaces all adapter state and redraws every row. onBindViewHolder pushes the shared flags and
 * listener into each AddressViewHolder, plus a per-row callback. That callback sends removals back
 * to removeAddress, which drops the item and updates only that row.
 */
package com.sdk.address.address.bottom

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sdk.address.R
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug

class AddressListAdapter : RecyclerView.Adapter<AddressViewHolder>() {

    private var isRec = true
    private var track: RpcRecSug.Track? = null
    private var addresses: ArrayList<RpcPoi> = ArrayList()
    private var param: PoiSelectParam<*, *>? = null
    private var onItemActionListener: AddressActionListener? = null
    private var isHidePoiTag = false
    private var reportWrongEnable: Boolean = false
    private var deleteEnable: Boolean = true


    fun update(
        isRec: Boolean,
        list: ArrayList<RpcPoi>,
        track: RpcRecSug.Track?,
        param: PoiSelectParam<*, *>?,
        hidePoiTag: Boolean,
        deleteEnable: Boolean,
        reportWrongEnable: Boolean,
        action: AddressActionListener?
    ) {
        this.isRec = isRec
        // The caller's list is kept by reference, so removeAddress later mutates that same list.
        this.addresses = list
        this.track = track
        this.param = param
        this.isHidePoiTag = hidePoiTag
        this.deleteEnable = deleteEnable
        this.reportWrongEnable = reportWrongEnable
        this.onItemActionListener = action
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.poi_one_address_poi_select_address_item, parent, false)
        return AddressViewHolder(root)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.setDeleteEnable(deleteEnable)
        holder.setReportWrongEnable(reportWrongEnable)
        val address = addresses[position]
        holder.bind(address, param, isRec, track, position)
        holder.setOnItemActionListener(onItemActionListener)
        holder.setHidePoiTag(isHidePoiTag)
        // A fresh callback is made on each bind, so a removal reported by any holder edits this
        // adapter's list.
        holder.setPoiActionCallback(object : PoiActionCallback {
            override fun onPoiRemoved(removed: RpcPoi?) {
                removeAddress(removed)
            }
        })
    }

    fun removeAddress(removed: RpcPoi?) {
        if (removed == null) return
        // indexOf and remove both match by equals. A result of -1 means the item is already gone,
        // for example after a repeated report, so nothing is notified.
        val index = addresses.indexOf(removed);
        if (index != -1) {
            addresses.remove(removed)
            // Only this index is notified. Removing index 2 of 5 leaves 4 rows, and old rows 3 and
            // 4 become rows 2 and 3.
            notifyItemRemoved(index)
        }
    }

    override fun getItemCount(): Int {
        return addresses.size
    }

}
