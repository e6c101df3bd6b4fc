/*
 * Shows a home message as a card with a title, body and one button, using BaseMsgHolder for type
 * checks and card-click routing. create inflates the layout and calls applyStyle once, so themed
 * colours and backgrounds are set per holder, not per bind. onClick reads the message that bindMsg
 * stored: the button opens the bottom URL through BusinessRouter, and a tap elsewhere goes through
 * jumpByCard.
 */
package home.msg.ui

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import background.BackgroundHelper
import com.didi.sdk.business.api.AppConfigProvider
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.BusinessRouter
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.tools.AppHelper
import com.didi.sdk.tools.widgets.KfTextView
import shape.ShapeDrawableConfig

open class WeakMsgHolder(itemView: View) : BaseMsgHolder(itemView), View.OnClickListener {

    @JvmField
    val cardView = itemView.findViewById<LinearLayout>(R.id.weak_msg_card_container)
    @JvmField
    val titleView = itemView.findViewById<KfTextView>(R.id.weak_msg_title)
    @JvmField
    val contentView = itemView.findViewById<KfTextView>(R.id.weak_msg_content)
    @JvmField
    val btn = itemView.findViewById<KfTextView>(R.id.weak_msg_btn)

    /**
     * The last message given to bindMsg, null until the first bind and read by onClick to decide
     * where a tap leads.
     */
    private var boundMsg: HomeMsg? = null

    init {
        // The holder listens to both the button and the whole item, and onClick tells them apart
        // by view id.
        btn.setOnClickListener(this)
        itemView.setOnClickListener(this)
    }

    companion object {
        @JvmStatic
        val layoutId: Int = R.layout.hh_home_layout_weak_msg_cardview

        fun create(inflater: LayoutInflater, parent: ViewGroup?): HHHomeListAdapter.BaseViewHolder {
            // attachToRoot is false because the list attaches the view itself, while parent only
            // supplies layout params.
            val holder = WeakMsgHolder(inflater.inflate(Companion.layoutId, parent, false))
            holder.applyStyle()
            return holder
        }
    }

    override fun bindMsg(msgHH: HomeMsg) {
        // An equal message (by equals) is not rebound, so the texts are not rewritten.
        if (boundMsg == msgHH) return
        boundMsg = msgHH
        titleView.text = msgHH.mTitle
        contentView.text = msgHH.mText
        // With no bottom text, the button's current text is left unchanged.
        if (!TextUtils.isEmpty(msgHH.mBottom?.mText)) {
            btn.text = msgHH.mBottom?.mText
        }
    }

    override fun onClick(v: View?) {
        val vid = v?.id
        if (vid == R.id.weak_msg_btn) {
            // The button skips jumpByButton and opens the URL directly, with no dispatch or click
            // tracking, and does nothing if the message, its bottom or the URL is null.
            boundMsg?.mBottom?.mUrl?.let { url ->
                BusinessRouter.getInstance().startFromUrl(AppHelper.getAppContext().applicationContext, url)
            }
        } else if (vid == itemView.id) {
            // This relies on bindMsg having run first, since boundMsg is asserted non-null.
            jumpByCard(boundMsg!!)
        }
    }

    fun applyStyle() {
        // Without the theme, the views keep the look defined in the layout.
        if (!AppConfigProvider.getInstance().isThemeEnabled()) return

        val ctx = BusinessApi.getInstance().appContext
        titleView.setTextColor(ContextCompat.getColor(ctx, R.color.color_793F03))
        contentView.setTextColor(ContextCompat.getColor(ctx, R.color.color_793F03))
        btn.setTextColor(ContextCompat.getColor(ctx, R.color.color_793F03))

        val card = ShapeDrawableConfig.Builder()
                .setCornerRadius(12)
                .setStrokeColor(ContextCompat.getColor(ctx, R.color.color_F7DDB7))
                .setStrokeWidth(1)
                .setStartColor(ContextCompat.getColor(ctx, R.color.color_FFF9E5))
                .setEndColor(ContextCompat.getColor(ctx, R.color.color_FEFCF7))
                .setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
                .build()
        BackgroundHelper.applyBackground(cardView, R.drawable.hh_home_shape_home_msg_card_bg, false, card)

        val btnDrawable = ShapeDrawableConfig.Builder()
                .setCornerRadius(6)
                .setStrokeColor(ContextCompat.getColor(ctx, R.color.color_F7DDB7))
                .setStrokeWidth(1)
                .setStartColor(ContextCompat.getColor(ctx, R.color.white))
                .setEndColor(ContextCompat.getColor(ctx, R.color.white))
                .setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
                .build()
        BackgroundHelper.applyBackground(btn, R.drawable.hh_home_shape_bg_motorcade_click_view, false, btnDrawable)
    }
}
