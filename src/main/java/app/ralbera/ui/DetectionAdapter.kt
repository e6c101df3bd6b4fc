/*
 * Binds RefuseItem rows into a multitype list and logs a show event on every bind. Tapping a row's
 * label, unless it counts as a fast click, registers a listener on the shared ActivityManager
 * singleton and logs the click. When the listener is told of success, it removes itself, shows a
 * toast and passes the row position to the constructor callback. Failure only removes the
 * listener.
 */
package app.ralbera.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.AppConfigProvider
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.view.toast.ToastUtil
import com.didi.sdk.tools.utils.FastClickHelper
import com.didi.sdk.tools.utils.TextUtil
import fl.RefuseModels.RefuseItem
import databinding.ItemDetectionBinding
import hl.StateTracker
import me.drakeet.multitype.ItemViewBinder
import activity.ActivityManager
import activity.ActivityNotifier

/**
 * The callback runs only after the activity listener reports success, never directly on tap.
 */
class DetectionAdapter(val callback: (Int) -> Unit)
    : ItemViewBinder<RefuseItem, DetectionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemDetectionBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: RefuseItem) {
        // This runs on each bind, so a row that scrolls back into view logs another show event.
        StateTracker.trackShow(0 ,item.stateType)
        holder.binding.run {
            title.text = item.title
            time.text = TextUtil.formatTime(item.time, AppConfigProvider.config().dateFormat)
            // Label stays empty when detail is null.
            label.text = item.detail?.label
            label.setOnClickListener {
                FastClickHelper.isFastClick().let { isFast ->
                    if (!isFast) {
                        // The position is read at tap time, not at bind time, so it reflects where
                        // the row sits when tapped.
                        notifyStateSelected(holder.adapterPosition)
                        StateTracker.trackClick(
                            0,
                            item.stateType,
                            item.detail?.label ?: ""
                        )
                    }
                }
            }
        }
    }

    /**
     * Payload updates get no handling of their own here.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: RefuseItem, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, item, payloads)
    }

    /**
     * Each call adds a new listener, so two accepted taps before any answer leave two listeners
     * waiting.
     */
    fun notifyStateSelected(position: Int) {
        ActivityManager.getInstance().addListener(object : ActivityNotifier.ActivityCallback {
            override fun onSuccess(activity: Activity?) {
                // One answer per click: the listener goes once it has been told.
                ActivityManager.getInstance().removeListener(this)
                ToastUtil.show(
                    R.string.hh_state_detection_new_state_detect_message_notify_success
                )
                callback(position)
            }

            // Failure shows no toast and does not invoke the callback.
            override fun onFailure(activity: Activity?) = ActivityManager.getInstance().removeListener(this)
        })
    }

    class ViewHolder(val binding: ItemDetectionBinding) : RecyclerView.ViewHolder(binding.root)

}
