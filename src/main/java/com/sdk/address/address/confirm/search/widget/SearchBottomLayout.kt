/*
 * Hosts a bottom guide card that confirms a chosen address, and passes its events to one listener
 * set by the host. The init block inflates the layout into this view, then wires the card's
 * state-change, slide, confirm-button and item-click events to forward to that listener. Each
 * forward uses a safe call, so events before a listener is set, or after it is cleared with null,
 * are dropped. The showing, hiding, height and button methods act on the card itself.
 */
package com.sdk.address.address.confirm.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.sdk.address.address.model.old.CommonAddress as CommonAddressResult
import com.sdk.address.R
import com.sdk.address.address.confirm.search.card.GuideCardItemListeners
import com.sdk.address.address.confirm.search.card.SearchConfirmBottomGuideLayout
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi

class SearchBottomLayout @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private var mOnDestinationBottomLayoutListener : OnDestinationBottomLayoutListener? = null
    private var mPoiSelectParam : PoiSelectParam<*, *>? = null

    /**
     * Assigned once in init from the inflated layout, so search_bottom_layout must contain a view
     * with this id and type.
     */
    private val mBottomGuideConfirmCard: SearchConfirmBottomGuideLayout

    init {
        // Inflating with this as root attaches the children here, which is why the findViewById
        // calls below can find the card.
        LayoutInflater.from(context).inflate(R.layout.search_bottom_layout, this)
        mBottomGuideConfirmCard = findViewById(R.id.search_guide_confirm_layout)
        mBottomGuideConfirmCard.setBottomCardStateChangeListener(object : SearchConfirmBottomGuideLayout.BottomCardStateChangeListener {
            override fun onBottomCardStateChanged(oldState: Int, newState: Int, cardHeight: Int) {
                mOnDestinationBottomLayoutListener?.onBottomCardStateChanged(oldState, newState, cardHeight)
            }

            override fun onBottomCardSlide(offset: Float) {
                mOnDestinationBottomLayoutListener?.onBottomCardSlide(offset)
            }
        })
        // The address is read from the card at click time, so the listener gets whatever bindData
        // last set.
        mBottomGuideConfirmCard.findViewById<View>(R.id.confirm_guide_destination).setOnClickListener {
            mOnDestinationBottomLayoutListener?.onConfirmClick(mBottomGuideConfirmCard.confirmAddress)
        }
        mBottomGuideConfirmCard.setItemClickListener(object : GuideCardItemListeners.ItemClickListener {
            override fun onItemClick(poi: RpcPoi?) {
                mOnDestinationBottomLayoutListener?.onItemClick(poi)
            }
        })
    }

    fun setPoiSelectParam(mPoiSelectParam: PoiSelectParam<*, *>?) {
        this.mPoiSelectParam = mPoiSelectParam
    }

    /**
     * Sets the outer layout visible as well, since hideConfirmCard leaves it visible. It also
     * re-enables the confirm button on every show, even if it was disabled before.
     */
    fun showConfirmCard(isDrag: Boolean, commonAddressResult: CommonAddressResult?) {
        visibility = VISIBLE
        mBottomGuideConfirmCard.visibility = VISIBLE
        mBottomGuideConfirmCard.bindData(commonAddressResult, isDrag)
        setConfirmButtonClickableAndEnable(true)
    }

    /**
     * Hides only the card; this layout keeps its own visibility.
     */
    fun hideConfirmCard() {
        mBottomGuideConfirmCard.visibility = GONE
    }

    /**
     * Height comes from the last layout pass, for example top 120 and bottom 480 give 360. It is 0
     * before the card has been laid out.
     */
    fun getConfirmCardHeight(): Int {
        return mBottomGuideConfirmCard.bottom - mBottomGuideConfirmCard.top
    }

    val guideBestViewCardHeight: Int
        get() = mBottomGuideConfirmCard.guideBestViewCardHeight

    fun setConfirmButtonClickableAndEnable(clickableAndEnable: Boolean) {
        mBottomGuideConfirmCard.setConfirmButtonClickableAndEnable(clickableAndEnable)
    }

    /**
     * Only one listener is kept; a new one replaces the old.
     */
    fun setOnDestinationBottomLayoutListener(mOnDestinationBottomLayoutListener: OnDestinationBottomLayoutListener?) {
        this.mOnDestinationBottomLayoutListener = mOnDestinationBottomLayoutListener
    }

    /**
     * 回调接口
     */
    interface OnDestinationBottomLayoutListener {
        // poi列表item点击
        fun onItemClick(poi: RpcPoi?)

        fun onBottomCardStateChanged(oldState: Int, newState: Int, cardHeight: Int)

        // 点击确认按钮
        fun onConfirmClick(poi: RpcPoi?)

        fun onBottomCardSlide(offset: Float)
    }

}
