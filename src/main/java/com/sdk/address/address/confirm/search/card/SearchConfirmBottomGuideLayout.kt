/*
 * Shows one picked address on a card and keeps a card state derived from it. bindData copies the
 * address into a new RpcPoi for the confirm and item-click paths, then updates the texts. It tells
 * the state listener only when the state actually changes.
 */
package com.sdk.address.address.confirm.search.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.sdk.address.R
import com.sdk.address.address.model.old.CommonAddress
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo

/**
 * The search confirm card: the picked place's name and address and the confirm button
 * (R.id.confirm_guide_destination, from the layout). A tap on the place reports it as an item.
 */
class SearchConfirmBottomGuideLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface BottomCardStateChangeListener {
        fun onBottomCardStateChanged(oldState: Int, newState: Int, cardHeight: Int)

        fun onBottomCardSlide(offset: Float)
    }

    private val nameView = TextView(context)
    private val addressView = TextView(context)
    private var stateListener: BottomCardStateChangeListener? = null
    private var itemClickListener: GuideCardItemListeners.ItemClickListener? = null
    /**
     * Starts as empty, so a first bindData(null) reports nothing.
     */
    private var state = STATE_EMPTY

    /** The place the confirm button confirms, null before bindData. */
    var confirmAddress: RpcPoi? = null
        private set

    val guideBestViewCardHeight: Int
        get() = measuredHeight

    init {
        orientation = VERTICAL
        // Indexes 0 and 1 put the two texts ahead of any child added later, such as children from
        // a layout file.
        addView(nameView, 0)
        addView(addressView, 1)
        // confirmAddress is read at tap time, so a tap before bindData reports null.
        nameView.setOnClickListener { itemClickListener?.onItemClick(confirmAddress) }
    }

    fun setBottomCardStateChangeListener(listener: BottomCardStateChangeListener?) {
        stateListener = listener
    }

    fun setItemClickListener(listener: GuideCardItemListeners.ItemClickListener?) {
        itemClickListener = listener
    }

    fun bindData(address: CommonAddress?, isDrag: Boolean) {
        confirmAddress = address?.let {
            RpcPoi().apply {
                searchId = it.searchId
                base_info = RpcPoiBaseInfo().apply {
                    poi_id = it.uid
                    displayname = it.displayName
                    this.address = it.availableAddress
                    lat = it.latitude
                    lng = it.longitude
                    city_id = it.cityId
                    city_name = it.cityName
                    srctag = it.srcTag
                }
            }
        }
        nameView.text = address?.displayName
        addressView.text = address?.availableAddress
        // For example, an address with isDrag false gives SHOWN, the same address while dragging
        // gives DRAG, and null gives EMPTY whatever isDrag is.
        val newState = if (address == null) STATE_EMPTY else if (isDrag) STATE_DRAG else STATE_SHOWN
        if (newState != state) {
            val oldState = state
            state = newState
            // height is the size from the last layout, taken before the new texts are laid out.
            // Binding into the same state twice calls nothing.
            stateListener?.onBottomCardStateChanged(oldState, newState, height)
        }
    }

    fun setConfirmButtonClickableAndEnable(clickableAndEnable: Boolean) {
        // When no descendant has that id, nothing happens.
        findViewById<View>(R.id.confirm_guide_destination)?.apply {
            isClickable = clickableAndEnable
            isEnabled = clickableAndEnable
        }
    }

    companion object {
        const val STATE_EMPTY = 0
        const val STATE_SHOWN = 1
        const val STATE_DRAG = 2
    }
}
