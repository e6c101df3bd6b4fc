/*
 * Shows a bottom dialog where the user picks one car and a seat count, then passes the choice and
 * a display string back through OnConfirmListener. The companion functions build the dialog,
 * attach the listener and hand it to DialogManager with the top activity's fragment manager. On
 * the first onCreateView, initView sets up both lists and their single-select click callbacks, and
 * bindData fills carItems and seatItems with default selections. Those two lists back the
 * adapters, and the callbacks change their isSelected flags in place. onConfirmClick reads those
 * flags, checks them, builds the text and dismisses the dialog.
 */
package com.didi.sdk.business.core.sfc.home.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import binder.CarItemViewBinder
import binder.SeatItemViewBinder
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.api.model.ConfirmInfo
import com.didi.sdk.business.view.DialogManager
import com.didi.sdk.tools.utils.TextUtil
import app.context.AppContextHolder
import com.didi.sdk.tools.utils.ktx.dimensionPixelSize
import com.didi.sdk.tools.utils.ktx.string
import com.didi.sdk.tools.utils.ktx.stringWithArgs
import databinding.SfcTravelConfirmBinding
import decoration.GridSpaceItemDecoration
import decoration.LinearSpaceItemDecoration
import dialog.SimpleBaseDialogFragment
import me.drakeet.multitype.MultiTypeAdapter
import model.TravelSelectModel
import kotlin.math.min

/**
 * selectSeatCount is a 1-based seat count, not an index. disableSeatCount is capped at the seat
 * total and then passed to SeatItemViewBinder.
 */
class SFCTravelConfirmDialog(private val confirmInfo: ConfirmInfo?,
                             private val selectCarItem: ConfirmInfo.CarItem?,
                             private val selectSeatCount: Int?,
                             private val disableSeatCount: Int?
) : SimpleBaseDialogFragment() {

    interface OnConfirmListener {
        /**
         * carItem is null only when the car list is empty, because otherwise confirming without a
         * selected car is refused.
         */
        fun onConfirm(carItem: TravelSelectModel.CarSelect?, seatItem: TravelSelectModel.SeatSelect, display: String)
    }

    companion object {
        /**
         * Passes no disabled count, so SeatItemViewBinder receives 0.
         */
        fun show(confirmInfo: ConfirmInfo?,
                 selectCarItem: ConfirmInfo.CarItem?,
                 selectSeatCount: Int?,
                 onConfirmListener: OnConfirmListener
        ) {
            showWithDisabled(confirmInfo, selectCarItem, selectSeatCount, null, onConfirmListener)
        }

        fun showWithDisabled(confirmInfo: ConfirmInfo?,
                             selectCarItem: ConfirmInfo.CarItem?,
                             selectSeatCount: Int? = null,
                             disableSeatCount: Int? = null,
                             onConfirmListener: OnConfirmListener
        ) {
            // If the top activity is not a FragmentActivity, this cast yields null and a null
            // fragment manager goes to DialogManager.
            val activity = BusinessApi.getInstance().getTopActivity() as? FragmentActivity
            val confirmDialog = SFCTravelConfirmDialog(confirmInfo, selectCarItem, selectSeatCount, disableSeatCount)
            confirmDialog.setSelectConfirmChangedListener(onConfirmListener)
            DialogManager.getInstance().show(activity?.supportFragmentManager, confirmDialog, 0)
        }

        /**
         * Passes a null seat count, so bindData selects the highest seat count by default. The
         * seat list is still shown.
         */
        fun showCarOnly(confirmInfo: ConfirmInfo?,
                        selectCarItem: ConfirmInfo.CarItem?,
                        onConfirmListener: OnConfirmListener) {
            showWithDisabled(confirmInfo, selectCarItem, null, null, onConfirmListener)
        }
    }

    private var selectConfirmChangedListener: OnConfirmListener? = null
    /**
     * Inflated once, when the object is built, with the application context rather than an
     * activity. Because the instance is retained, this view can outlive a window, so onCreateView
     * has to detach it before reuse.
     */
    private val binding = SfcTravelConfirmBinding.inflate(LayoutInflater.from(AppContextHolder.getAppContext()))
    private val carListAdapter = MultiTypeAdapter()
    private val seatListAdapter = MultiTypeAdapter()
    /**
     * This list is the same instance the car adapter shows, so changes to its flags appear after
     * notifyDataSetChanged.
     */
    private val carItems = mutableListOf<TravelSelectModel.CarSelect>()
    private val seatItems = mutableListOf<TravelSelectModel.SeatSelect>()

    init {
        // Keep the choices and listener across configuration changes.
        retainInstance = true
    }

    private fun initListeners() {
        binding.bottom.confirmBtn.setOnClickListener(::onConfirmClick)
    }

    private fun bindData() {
        binding.top.title.text = if (!TextUtil.isEmpty(confirmInfo?.title)) confirmInfo?.title else R.string.hh_sfc_travel_confirm_info_title.string
        binding.seatTitle.text = if (!TextUtil.isEmpty(confirmInfo?.seatInfo?.title)) confirmInfo?.seatInfo?.title else R.string.hh_sfc_travel_confirm_info_seat_title.string
        binding.bottom.confirmBtn.text = R.string.hh_sfc_btn_confirm.string

        // 更新车辆列表
        var selectCarItemSet = false
        // Every car whose carId matches through TextUtil.isSame is marked as selected. If several
        // match, onConfirmClick later takes the first one.
        confirmInfo?.carItems?.forEach {  carItem ->
            val isSelected = TextUtil.isSame(carItem.carId, selectCarItem?.carId)
            if (isSelected) selectCarItemSet = true
            carItems.add(TravelSelectModel.CarSelect(carItem, isSelected))
        }
        // When nothing matched, for example because selectCarItem was null, the first car becomes
        // the default. An empty list stays with nothing selected.
        if (!selectCarItemSet) {
            carItems.firstOrNull()?.let {
                it.isSelected = true
            }
        }

        carListAdapter.items = carItems
        carListAdapter.notifyDataSetChanged()
        // An empty car list is hidden, and onConfirmClick then accepts a null car.
        binding.carList.isGone = carItems.isEmpty()

        // 更新坐席列表
        val maxSeatCount = getSeatCount()
        // Converts the count to an index, capped at the last seat. With 4 seats: a count of 2
        // gives index 1 (seat 2), a count of 6 gives min(3, 5) = 3 (seat 4), and null or 0 gives
        // index 3.
        val defaultSelectSeat = if (selectSeatCount != null && selectSeatCount >= 1) {
            min(maxSeatCount - 1, selectSeatCount - 1)
        } else {
            maxSeatCount - 1
        }
        for (i in 0 until maxSeatCount) {
            // Index i holds seat count i + 1, so the list runs from 1 to maxSeatCount.
            seatItems.add(TravelSelectModel.SeatSelect(i + 1, i == defaultSelectSeat))
        }
        seatListAdapter.items = seatItems
        seatListAdapter.notifyDataSetChanged()
    }

    private fun onConfirmClick(view: View) {
        // 车辆列表非空时必须选择车辆
        val selectCar = carItems.firstOrNull { it.isSelected }
        if (carItems.isNotEmpty() && selectCar == null) {
            ToastService.getInstance().showToast(R.string.hh_sfc_travel_confirm_info_please_select_car_tip)
            return
        }
        // 必须选择座位
        val selectSeat = seatItems.firstOrNull { it.isSelected }
        if (null == selectSeat) {
            ToastService.getInstance().showToast(R.string.hh_sfc_travel_confirm_info_please_select_seat_tip)
            return
        }

        // 更新ui展示
        val seatStr = R.string.hh_sfc_travel_confirm_info_seat_template.stringWithArgs(selectSeat.count)
        // For a car named "Sedan" the prefix is "Sedan·", followed by the seat text. An empty or
        // null name, or no car at all, leaves only the seat text.
        val carNameStr = selectCar?.carItem?.name?.let {
            if (TextUtil.isEmpty(it)) ""
            else "$it·"
        } ?: ""
        val displayStr = "$carNameStr$seatStr"
        // With no listener set, the choice is dropped and the dialog still closes.
        selectConfirmChangedListener?.onConfirm(selectCar, selectSeat, displayStr)
        dismiss()
    }

    private fun initView() {
        val config = DialogConfig()
        config.cancelable = true
        config.canceledOnTouchOutside = false
        config.width = -1
        config.height = -2
        setConfig(config.build())

        binding.top.divider.isVisible = false
        // 车辆列表
        binding.carList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val itemSpace = R.dimen._11_dp
        binding.carList.addItemDecoration(LinearSpaceItemDecoration(0, itemSpace.dimensionPixelSize))
        binding.carList.adapter = carListAdapter
        // Clicking a car makes it the only selected one by comparing carId with ==, unlike the
        // TextUtil.isSame check in bindData. The whole list is then redrawn.
        carListAdapter.register(TravelSelectModel.CarSelect::class.java, CarItemViewBinder {
            carItems.forEach { carModel ->
                carModel.isSelected = carModel.carItem.carId == it.carItem.carId
            }
            carListAdapter.notifyDataSetChanged()
        })

        // 坐席列表
        binding.seatList.layoutManager = GridLayoutManager(context, 4)
        binding.seatList.addItemDecoration(GridSpaceItemDecoration(4, itemSpace.dimensionPixelSize, itemSpace.dimensionPixelSize))
        binding.seatList.adapter = seatListAdapter
        val maxSeatCount = getSeatCount()
        // Never larger than the seat total and 0 when absent. For example, 6 with 4 seats gives 4.
        val disableCount = kotlin.math.min(disableSeatCount ?: 0, maxSeatCount)
        seatListAdapter.register(TravelSelectModel.SeatSelect::class.java,
            SeatItemViewBinder(disableCount) {
                seatItems.forEach { carModel ->
                    carModel.isSelected = carModel.count == it.count
                }
                seatListAdapter.notifyDataSetChanged()
            })
    }

    // 座位数缺省或小于 1 时按 4 个处理
    private fun getSeatCount(): Int {
        val seatCount = confirmInfo?.seatInfo?.seatCount ?: 4
        return if (seatCount >= 1) seatCount else 4
    }

    fun setSelectConfirmChangedListener(listener: OnConfirmListener) {
        selectConfirmChangedListener = listener
    }

    /**
     * initView must run before bindData, so that adapters and binders are registered before items
     * are filled. bindData appends to carItems and seatItems rather than replacing them, so a
     * retained dialog only moves its filled views to the new window.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (binding.root.parent as? ViewGroup)?.let {
            // The root still has a container from an earlier window, so it is detached and
            // returned as it is. Setup is skipped because the adapters and lists are already
            // filled.
            it.removeView(binding.root)
            return binding.root
        }
        initView()
        initListeners()
        bindData()
        return binding.root
    }
}
