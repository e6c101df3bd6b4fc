/*
 * Binds a HomeMsg into a card in the home list and styles that card. create inflates the layout
 * and calls applyStyle once per holder. bindMsg fills the title, the content, the push time, an
 * optional third text read from JSON and the action button, then calls updateLayout. updateLayout
 * reads the visibility those steps set, so it must run last. bindMsg stores currentMsg, and
 * onClick passes it to jumpByCard or jumpByButton, so a click relies on an earlier bind.
 */
package home.msg.ui

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.AppConfigProvider
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.component.widgets.msg.HomeMsgCardContentView
import com.didi.sdk.business.core.home.component.widgets.msg.HomeMsgCardTitleView
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.tools.getDimen
import com.didi.sdk.tools.utils.DateUtils
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.utils.ViewUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.google.gson.JsonParser
import shapeutil.ShapeUtils
import kotlin.jvm.JvmStatic
import shape.ShapeStyle

open class HomeNormalNewMsgViewHolder(itemView: View) : BaseMsgHolder(itemView), View.OnClickListener {

    private val msgContainerView: RelativeLayout = itemView.findViewById(R.id.msg_card_container)
    private val msgBgImgView: ImageView = itemView.findViewById(R.id.msg_bg_image_view)
    private val labelView: KfTextView = itemView.findViewById(R.id.msg_card_label_view)
    private val titleView: HomeMsgCardTitleView = itemView.findViewById(R.id.msg_card_title_view)
    private val contentView: HomeMsgCardContentView = itemView.findViewById(R.id.msg_card_content_view)
    private val tipsTextView: KfTextView = itemView.findViewById(R.id.msg_card_tips_view)
    private val timeTextView: KfTextView = itemView.findViewById(R.id.tv_time)
    private val btnView: KfTextView = itemView.findViewById(R.id.tv_btn)
    /**
     * The last bound message. bindMsg compares against it to skip an equal message, and onClick
     * dereferences it with !!.
     */
    private var currentMsg: HomeMsg? = null

    companion object {
        // 标题的最大 ems
        private const val TITLE_MAX_EMS_SHORT = 10
        /**
         * Without a button, the medium value is passed twice and the long value once, so both
         * current sizes give 16 ems.
         */
        private const val TITLE_MAX_EMS_MEDIUM = 16
        private const val TITLE_MAX_EMS_LONG = 16

        /**
         * The companion field is protected, so subclasses of this open class can reuse the same
         * layout id.
         */
        @JvmStatic
        protected val LAYOUT_ID: Int = R.layout.hh_home_layout_normal_msg_cardview

        fun create(layoutInflater: LayoutInflater, root: ViewGroup?): HHHomeListAdapter.ViewHolder {
            // attachToRoot is false, so the adapter adds the view itself. Styling runs here, not
            // on each bind.
            val itemView = layoutInflater.inflate(LAYOUT_ID, root, false)
            val holder = HomeNormalNewMsgViewHolder(itemView)
            holder.applyStyle()
            return holder
        }
    }

    init {
        // One listener serves both the whole card and the button, and onClick tells them apart by
        // view id.
        btnView.setOnClickListener(this)
        itemView.setOnClickListener(this)
    }

    // region - data binding

    private fun bindThirdText(msg: HomeMsg) {
        // runCatching turns any failure into null, such as unparsable or non-object JSON, a
        // missing key or a non-string value. TextUtil.isEmpty also rejects some text. In each of
        // those cases the tips view is hidden. Example: {"third_text":"A"} shows A.
        val text = runCatching {
            JsonParser().parse(msg.mExtendValue).asJsonObject.get("third_text").asString
        }.getOrNull()?.takeIf { !TextUtil.isEmpty(it) }
        if (text != null) {
            tipsTextView.text = text
            tipsTextView.visibility = View.VISIBLE
        } else {
            tipsTextView.visibility = View.GONE
        }
    }

    // endregion

    // region - view style

    fun applyStyle() {
        // When the app config is disabled, the layout's default look is kept, including the
        // background image.
        if (!AppConfigProvider.getInstance().isEnabled) {
            return
        }
        msgBgImgView.visibility = View.GONE
        val s = BusinessApi.getInstance().getAppContext()
        timeTextView.setTextColor(ContextCompat.getColor(s, R.color.color_793F03))
        tipsTextView.setTextColor(ContextCompat.getColor(s, R.color.color_793F03))
        // The container gets a top-to-bottom gradient with corner radius 12 and a stroke of width
        // 1.
        ShapeUtils.setBackground(
            msgContainerView,
            R.drawable.hh_home_shape_home_msg_card_bg,
            autoDeep = false,
            shapeStyle = ShapeStyle.Builder()
                .cornerRadius(12)
                .strokeColor(ContextCompat.getColor(s, R.color.color_F7DDB7))
                .strokeWidth(1)
                .startColor(ContextCompat.getColor(s, R.color.color_FFF9E5))
                .endColor(ContextCompat.getColor(s, R.color.color_FEFCF7))
                .orientation(GradientDrawable.Orientation.TOP_BOTTOM)
                .build()
        )
        // The normal and activated colors are the same, so activation does not change the border.
        ShapeUtils.setBorder(
            btnView,
            R.drawable.hh_home_shape_home_msg_card_btn_bg,
            autoDeep = false,
            borderWidth = 2,
            normalColor = ContextCompat.getColor(s, R.color.color_FA8002),
            activatedColor = ContextCompat.getColor(s, R.color.color_FA8002)
        )
    }

    private fun bindButton(btnInfo: HomeMsg.ActionButton?): KfTextView {
        // The button is shown only when an action button exists and its text passes the
        // TextUtil.isEmpty check.
        val text = btnInfo?.mText?.takeIf { !TextUtil.isEmpty(it) }
        if (text != null) {
            btnView.text = text
            btnView.visibility = View.VISIBLE
        } else {
            btnView.visibility = View.GONE
        }
        return btnView
    }

    // endregion

    // region - Override

    override fun bindMsg(msgHH: HomeMsg) {
        // Rebinding an equal message is a no-op, so the views keep their current state. A
        // different message rewrites every view.
        if (currentMsg == msgHH) {
            return
        }
        currentMsg = msgHH
        titleView.setData(msgHH.mTitle, msgHH.mSubTitle)
        // Content for these two source values is limited to one line, and every other source gets
        // two.
        if (msgHH.mSource == "kfdriver_location_permission_home_msg"
            || msgHH.mSource == "hh_home_float_permission_home_msg") {
            contentView.setTextLineAutoAdjust(1)
        } else {
            contentView.setTextLineAutoAdjust(2)
        }
        contentView.setData(msgHH.mText, msgHH.mSubText)
        // Push time and button must be bound before updateLayout, because it hides the time when
        // the button is visible.
        bindPushTime(msgHH.mPushTimeInSeconds)
        bindThirdText(msgHH)
        bindButton(msgHH.mActionButton)
        updateLayout()
    }

    override fun onClick(v: View) {
        // Views whose id matches neither branch are ignored.
        when (v.id) {
            itemView.id -> {
                jumpByCard(currentMsg!!)
            }
            btnView.id -> {
                jumpByButton(currentMsg!!)
            }
        }
    }

    // endregion

    private fun bindPushTime(timeInSeconds: Long): KfTextView {
        // DateUtils receives milliseconds, so 1 second becomes 1000. Zero or negative values hide
        // the time.
        val time = if (timeInSeconds > 0) {
            DateUtils.formatTime(timeInSeconds * 1000L, "MM月dd日 HH:mm")
        } else {
            null
        }
        if (time != null) {
            timeTextView.text = time
            timeTextView.visibility = View.VISIBLE
        } else {
            timeTextView.visibility = View.GONE
        }
        return timeTextView
    }

    private fun updateLayout() {
        // 底部按钮是否展示，采取不同的样式
        if (btnView.visibility == View.VISIBLE) {
            // 有按钮时，时间文本隐藏
            if (timeTextView.visibility == View.VISIBLE) {
                // The time is only hidden here. The next bind's bindPushTime shows it again when
                // needed.
                timeTextView.visibility = View.GONE
            }
            titleView.setMaxEms(TITLE_MAX_EMS_SHORT)
        } else {
            // 无按钮时，时间文本采取外部逻辑
            // 标题根据行数进行不同的样式
            titleView.setMaxEms(TITLE_MAX_EMS_MEDIUM, TITLE_MAX_EMS_MEDIUM, TITLE_MAX_EMS_LONG)
        }
        // labelView is not changed anywhere in this class, so this margin follows whatever
        // visibility the label has at bind time.
        if (labelView.visibility == View.GONE) {
            // no label
            ViewUtils.setTopMargin(titleView, getDimen(R.dimen._20_dp))
        } else {
            // label exists
            ViewUtils.setTopMargin(titleView, getDimen(R.dimen._15_dp))
        }
    }
}
