/*
 * Builds its row views in code, appends them to itemView, then binds one poi at a time. Click
 * handlers read the current poi and listeners at tap time, not when they are set. Listeners may
 * therefore be set before or after bind, and a row tapped before bind does nothing.
 */
package com.sdk.address.address.bottom

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sdk.address.R
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug

/**
 * One address row: name, address, first tag, and the delete and report-wrong actions when enabled.
 * Deleting removes the row at once; a report removes it when the listener calls back.
 */
class AddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val nameView = TextView(itemView.context)
    val addressView = TextView(itemView.context)
    val tagView = TextView(itemView.context)
    val deleteView = TextView(itemView.context).apply { setText(R.string.poi_one_address_delete) }
    val reportWrongView = TextView(itemView.context).apply { setText(R.string.poi_one_address_report_wrong) }

    private var listener: AddressActionListener? = null
    private var callback: PoiActionCallback? = null
    private var poi: RpcPoi? = null

    init {
        (itemView as ViewGroup).apply {
            addView(nameView)
            addView(addressView)
            addView(tagView)
            addView(deleteView)
            addView(reportWrongView)
        }
        deleteView.setOnClickListener {
            val poi = poi ?: return@setOnClickListener
            listener?.onDeleteAddress(poi)
            // The listener hears first, then the callback removes the row.
            callback?.onPoiRemoved(poi)
        }
        reportWrongView.setOnClickListener {
            val poi = poi ?: return@setOnClickListener
            listener?.onReportWrong(poi, callback)
        }
    }

    fun setDeleteEnable(enable: Boolean) {
        deleteView.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun setReportWrongEnable(enable: Boolean) {
        reportWrongView.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun setHidePoiTag(hide: Boolean) {
        // Reads tagView's current text, so call this after bind; an empty tag stays hidden even
        // when hide is false.
        tagView.visibility = if (hide || tagView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setOnItemActionListener(listener: AddressActionListener?) {
        this.listener = listener
    }

    fun setPoiActionCallback(callback: PoiActionCallback?) {
        this.callback = callback
    }

    fun bind(poi: RpcPoi, param: PoiSelectParam<*, *>?, isRec: Boolean, track: RpcRecSug.Track?, position: Int) {
        this.poi = poi
        nameView.text = poi.base_info?.displayname
        addressView.text = poi.base_info?.address
        // Only the first tag's name is used, and bind leaves the tag's visibility to
        // setHidePoiTag.
        tagView.text = poi.base_info?.poi_tag?.firstOrNull()?.name
        // Passes the position twice, the second time plus one: row 0 gives 0 and 1.
        itemView.setOnClickListener { listener?.onItemClick(isRec, poi, track, position, position + 1) }
    }
}
