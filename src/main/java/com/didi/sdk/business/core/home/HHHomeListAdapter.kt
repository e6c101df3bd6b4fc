package com.didi.sdk.business.core.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.api.HomeItem
import com.didi.sdk.business.core.home.api.HomeListApi
import com.didi.sdk.business.core.home.component.viewholder.banner.HomeHorseRaceLampViewHolder
import com.didi.sdk.business.core.home.orderboom.viewholder.PrivilegeListViewHolder
import home.msg.ui.HomeNormalNewMsgViewHolder
import home.msg.ui.WeakMsgHolder

/**
 * The home page's list: one card per item, the card chosen by the item's type (banner carousel,
 * message cards, privilege row).
 */
class HHHomeListAdapter : RecyclerView.Adapter<HHHomeListAdapter.ViewHolder>(), HomeListApi {
    private val items = ArrayList<HomeListApi.ItemData>()

    override fun setItems(items: List<HomeListApi.ItemData>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            HomeListApi.TYPE_BANNER -> HomeHorseRaceLampViewHolder.create(inflater, parent)
            HomeListApi.TYPE_WEAK_MSG -> WeakMsgHolder.create(inflater, parent)
            HomeListApi.TYPE_PRIVILEGE -> PrivilegeListViewHolder.create(inflater, parent)
            else -> HomeNormalNewMsgViewHolder.create(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) {
        @Suppress("UNCHECKED_CAST")
        val changes = payloads.lastOrNull() as? MutableMap<String, Any?>
        if (changes != null) holder.onBindPayloads(changes, position) else onBindViewHolder(holder, position)
    }

    /** A card of the home list. */
    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(itemData: HomeListApi.ItemData, position: Int)

        /** Binds only the changed parts, by name (a partial update). */
        open fun onBindPayloads(payloads: MutableMap<String, Any?>, position: Int) {}
    }

    /** A card that binds its item as a [HomeItem.ItemData]. */
    open class BaseViewHolder(itemView: View) : ViewHolder(itemView) {
        override fun bind(itemData: HomeListApi.ItemData, position: Int) = onBindItemData(itemData, position)

        open fun onBindItemData(itemData: HomeItem.ItemData, position: Int) {}
    }
}
