/*
 * Wraps one Dialog2, built once in init, behind the DialogServiceProvider.DialogProvider interface
 * used to show a loading indicator. Each show overload routes into showDialog, which may replace
 * the message, shows the dialog and, for a positive timeout, posts a shared Runnable that calls
 * dismiss after that delay. dismiss closes the dialog, then cancels and clears that pending
 * Runnable, so a later timed show creates a fresh one. isShowing and isLoading both report
 * Dialog2's isShowingLoading state.
 */
package dialog.provider

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.tools.widgets.R
import widgets.DefaultDialogFactory
import widgets.Dialog2
import widgets.DimWidgetFactory
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * <p/>
 *  统一的loading对话框
 */
open class LoadingDialogProvider(context: Context
, msg: String?
, cancelable: Boolean = true
, showDim: Boolean = true
, factory: DimWidgetFactory = DefaultDialogFactory()): DialogServiceProvider.DialogProvider {

    @JvmField
    protected var dialog: Dialog2? = null
    /**
     * Holds at most one pending auto-dismiss task; scheduleAutoDismiss creates it lazily and
     * dismiss resets it to null.
     */
    protected var autoDismissRunnable: Runnable? = null

    init {
        // A null msg falls back to the kf_default_loading_tips string resource.
        this.dialog = Dialog2.creator
                .create(context
                ,msg?:context.resources.getString(R.string.kf_default_loading_tips)
                ,cancelable
                ,showDim
                ,factory)
    }

    override fun show(): Dialog? {
        // A timeout of 0 shows the dialog with no auto-dismiss.
        showDialog(null,0)
        return dialog
    }

    override fun show(msg: String?): Dialog? {
        showDialog(msg)
        return dialog
    }

    override fun show(timeout: Long): Dialog? {
        showDialog(null,timeout)
        return dialog
    }

    override fun dismiss() {
        this.dialog?.apply {
            // Exceptions from closing the dialog are swallowed so the pending callback is still
            // removed below.
            try {
                this.dismiss()
            } catch (e: Exception) {
            }
        }
        autoDismissRunnable?.apply {
            Schedulers.removeCallbacks(this)
            autoDismissRunnable = null
        }
    }

    override fun isShowing(): Boolean = isLoading()

    fun isLoading(): Boolean {
        this.dialog?.apply {
            if(this.isShowingLoading()){
                return true
            }
        }
        return false
    }

    private fun scheduleAutoDismiss(){
        if(autoDismissRunnable == null){
            autoDismissRunnable = Runnable{ dismiss() }
        }
    }

    private fun showDialog(msg:String? = null,timeout:Long = 0){
        this.dialog?.apply {
            try {
                // A null or empty message keeps the current text, e.g. show() after show("Saving")
                // still shows "Saving".
                if(!TextUtils.isEmpty(msg)){
                    this.setMessage(msg)
                }
                this.show()
                // Only positive timeouts schedule, e.g. show(3000) posts dismiss through
                // Schedulers to run after a delay of 3000.
                if(timeout > 0){
                    scheduleAutoDismiss()
                    Schedulers.postDelayed(autoDismissRunnable,timeout)
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun getInstance(): Dialog? = dialog

    companion object Factory {
        /**
         * A null factory falls back to DefaultDialogFactory, matching the constructor's default.
         */
        @JvmStatic
        fun create(context: Context
                   , msg: String?
                   , cancelable: Boolean = true
                   , showDim: Boolean = true
                   , factory: DimWidgetFactory?) : LoadingDialogProvider = LoadingDialogProvider(
                context
                ,msg
                ,cancelable
                ,showDim
                ,factory ?: DefaultDialogFactory()
        )
    }
}
