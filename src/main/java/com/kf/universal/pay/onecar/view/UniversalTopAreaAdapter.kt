/*
 * Shows fee and deduction rows for a payment page in a RecyclerView and reports user actions as
 * UniversalMainPayIntent events on an optional PublishSubject, plus tracking events. The setters
 * store a goods card view and type, reward and times-card flags, and a confirm-arrival flag; they
 * take effect only on the next bind, and only setItems triggers a refresh. Each bind first clears
 * the recycled row, may attach the goods card view, then picks one of two modes. Rows without a
 * URL (or in confirm-arrival style) become checkboxes, and rows with a URL open a link.
 */
package com.kf.universal.pay.onecar.view

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kf.universal.base.omega.OmegaUtils
import com.kf.universal.pay.biz.model.UniversalViewModel
import com.kf.universal.pay.onecar.R
import com.kf.universal.pay.onecar.manager.impl.UniversalMainPayIntent
import com.kf.universal.pay.onecar.view.onecar.ICardView
import com.kf.universal.pay.onecar.view.onecar.UniversalPayDiscountPackageView
import com.kf.universal.pay.onecar.view.onecar.UniversalPayMemberCardView
import com.kf.universal.pay.onecar.view.onecar.UniversalPaySaveCardView
import io.reactivex.subjects.PublishSubject

class UniversalTopAreaAdapter(
    val context: Context,
    private var items: List<UniversalViewModel.TotalFeeItem> = emptyList()
) : RecyclerView.Adapter<UniversalTopAreaAdapter.TopAreaViewHolder>() {
    /**
     * Sent as the use_reward query value when a URL row is clicked; 1 unless setUseReward changes
     * it.
     */
    private var mUseReward = 1 //默认使用
    /**
     * Sent as the use_save_card query value in the same URL.
     */
    private var mUseTimesCard = 1 //默认使用
    private var mPublishSubject: PublishSubject<UniversalMainPayIntent>? = null
    private var mShowConfirmArrivalStyle = false
    private var mPayGoodsView: ICardView? = null
    /**
     * Compared against the companion constants in onBindViewHolder; 0 matches none, so no card
     * view is attached.
     */
    private var mGoodsCardType = 0

    fun setGoodsCard(payGoodsView: ICardView, type: Int) {
        this.mPayGoodsView = payGoodsView
        this.mGoodsCardType = type
    }

    fun setUseReward(useReward: Int) {
        this.mUseReward = useReward
    }

    fun setUseTimesCard(useTimesCard: Int) {
        this.mUseTimesCard = useTimesCard
    }

    fun setPublishSubject(publishSubject: PublishSubject<UniversalMainPayIntent>?) {
        this.mPublishSubject = publishSubject
    }

    fun setShowConfirmArrivalStyle(isShow: Boolean) {
        this.mShowConfirmArrivalStyle = isShow
    }

    class TopAreaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The `!!` makes the universal_top_area_item layout required to contain top_area_view.
         */
        val topAreaView: UniversalTopAreaView = view.findViewById<UniversalTopAreaView>(R.id.top_area_view)!!
    }

    fun setItems(items: List<UniversalViewModel.TotalFeeItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopAreaViewHolder {
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.universal_top_area_item, parent, false)
        return TopAreaViewHolder(view)
    }

    /**
     * Clears listeners and check state left by the row's previous item, since holders are reused
     * across positions.
     */
    private fun unbindView(view: UniversalTopAreaView) {
        view.setOnClickListener(null)
        view.setCheckboxSelected(false)
        view.setCheckboxOnClickListener(null)
        view.reset()
    }

    override fun onBindViewHolder(holder: TopAreaViewHolder, position: Int) {
        unbindView(holder.topAreaView)
        val item: UniversalViewModel.TotalFeeItem = items[position]
        // A card view is attached only when both the type and the item's channel match. The `as?`
        // cast gives null if the stored view is of another class.
        when (mGoodsCardType) {
            SAVE_CARD_TYPE -> {
                if (item.channel == 119) {
                    holder.topAreaView.setCardView(mPayGoodsView as? UniversalPaySaveCardView)
                }
            }
            MEMBER_CARD_TYPE -> {
                if (item.channel == 110) {
                    holder.topAreaView.setCardView(mPayGoodsView as? UniversalPayMemberCardView)
                }
            }
            DISCOUNT_PACKAGE -> {
                if (item.channel == 110) {
                    holder.topAreaView.setCardView(mPayGoodsView as? UniversalPayDiscountPackageView)
                }
            }
            else -> {
            }
        }
        // Confirm-arrival style forces checkbox mode even for rows that have a URL, and the later
        // selectable check then skips the checkbox wiring.
        if (TextUtils.isEmpty(item.url) || mShowConfirmArrivalStyle) {
            holder.topAreaView.bind(item, false, mGoodsCardType == SAVE_CARD_TYPE)
            if (item.selectable && !mShowConfirmArrivalStyle) {
                //设置勾选状态
                holder.topAreaView.setCheckboxSelected(item.selected == 1)
                // Re-emits the selection on every bind of a selected item, not only on clicks, so
                // subscribers may receive the same intent repeatedly.
                if (item.selected == 1) {
                    notifySelected(item)
                }
                holder.topAreaView.setCheckboxOnClickListener(View.OnClickListener {
                    // The click toggles against item.selected, which this adapter never writes.
                    // The next state therefore stays the opposite of the stored value until new
                    // items arrive through setItems.
                    val newSelectState = item.selected != 1
                    if (newSelectState) {
                        notifySelected(item)
                    } else {
                        notifyDeselected(item)
                    }
                    //通知选中状态变化
                    mPublishSubject?.onNext(UniversalMainPayIntent.CheckBoxClick(item.channel, newSelectState))
                    val m = mapOf<String?, Any>(
                        "deduction_channel" to item.channel,
                        "deduction_status" to item.status,
                        "brand_coupon_id" to item.brandCouponId,
                        "deduction_id" to item.deductionId,
                        "select_status" to newSelectState
                    )
                    OmegaUtils.trackEvent("kf_pay_deduction_ck", m)
                })
            }
        } else {
            holder.topAreaView.bind(item, true, mGoodsCardType == SAVE_CARD_TYPE)
            holder.topAreaView.setCheckboxOnClickListener(View.OnClickListener {
                // Plain concatenation of the stored flags. For example, a URL ending in "?a=b"
                // with defaults becomes "?a=b&use_reward=1&use_save_card=1".
                val newUrl = item.url + "&" + "use_reward=" + mUseReward + "&" + "use_save_card=" +
                        mUseTimesCard
                mPublishSubject?.onNext(UniversalMainPayIntent.DeductionClick(newUrl))
                val m = mapOf<String?, Any>(
                    "deduction_channel" to item.channel,
                    "deduction_status" to item.status,
                    "brand_coupon_id" to item.brandCouponId,
                    "deduction_id" to item.deductionId
                )
                OmegaUtils.trackEvent("kf_pay_deduction_ck", m)
            })
        }

        // Exposure event logged each time a row is bound, so scrolling a row back into view logs
        // it again.
        val m = mapOf<String?, Any>(
            "deduction_channel" to item.channel,
            "deduction_status" to item.status,
            "brand_coupon_id" to item.brandCouponId,
            "deduction_id" to item.deductionId
        )
        OmegaUtils.trackEvent("kf_pay_deduction_sw", m)
    }

    /**
     * 点击勾选并通知回调
     *
     * @param item 当前item
     */
    private fun notifySelected(item: UniversalViewModel.TotalFeeItem) {
        // Only channels 119 and 177 emit anything; others are ignored. Channel 119 sends its
        // deductionId, while 177 sends the channel number itself.
        when (item.channel) {
            119 -> {
                mPublishSubject?.onNext(UniversalMainPayIntent.TimesCardID(item.deductionId))
            }
            177 -> {
                mPublishSubject?.onNext(UniversalMainPayIntent.AddChannelID(item.channel))
            }
            else -> {
            }
        }
    }

    /**
     * 取消勾选并通知回调
     *
     * @param item 当前item
     */
    private fun notifyDeselected(item: UniversalViewModel.TotalFeeItem) {
        when (item.channel) {
            119 -> {
                // An empty ID is what signals that channel 119 was cleared.
                mPublishSubject?.onNext(UniversalMainPayIntent.TimesCardID(""))
            }
            177 -> {
                mPublishSubject?.onNext(UniversalMainPayIntent.RemoveChannelID(item.channel))
            }
            else -> {
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    companion object {
        /**
         * Values that setGoodsCard's type is matched against.
         */
        const val SAVE_CARD_TYPE = 1
        const val MEMBER_CARD_TYPE = 7
        const val DISCOUNT_PACKAGE = 11
    }
}
