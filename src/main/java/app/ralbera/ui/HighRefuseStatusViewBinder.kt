/*
 * Binds a refuse item into a reused row of a multitype list. Each bind fills the title, subtitle,
 * currency-formatted price, icon and an optional link area. It then picks a one- or two-sub-item
 * layout from the list size and styles the header. Because holders are recycled, every branch
 * resets the views it may change. The holder records the title size, typeface and header
 * background when it is created, so rows without header info can restore them.
 */
package app.ralbera.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.AppConfigProvider
import com.didi.sdk.business.api.BusinessRouter
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.foundation.tools.dimenPx
import com.didi.sdk.foundation.tools.withGradient
import com.didi.sdk.foundation.tools.withSolidColor
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.utils.ktx.parseColorOr
import fl.RefuseModels
import gl.HighRefuseStatusBinding
import hl.StateTracker
import me.drakeet.multitype.ItemViewBinder

class HighRefuseStatusViewBinder(private val mContext: Context) :
    ItemViewBinder<RefuseModels.RefuseItem, HighRefuseStatusViewBinder.HighRefuseViewHolder>() {

    override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup): HighRefuseViewHolder {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        return HighRefuseViewHolder(HighRefuseStatusBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: HighRefuseViewHolder, item: RefuseModels.RefuseItem) {
        // The show event fires on every bind, so a row that is rebound after recycling reports
        // again.
        StateTracker.trackShow(0, item.id)
        val binding = holder.binding
        binding.titleView.text = item.title
        binding.subtitleView.text = item.subtitle
        binding.priceView.text = TextUtil.formatText(item.detail?.price,
            AppConfigProvider.getInstance().currencySymbol)
        // URL 不为空时才显示该描述区域
        binding.descriptionView.apply {
            // Visibility depends on the url, not the content, so an item with a url but null
            // content shows an empty description.
            this.visibility = if (TextUtils.isEmpty(item.detail?.url)) View.GONE else View.VISIBLE
            this.text = item.detail?.content
        }
        binding.ivIcon.loadImage(item.detail?.icon)
        // If the tint lookup fails, the error is logged and the arrow keeps whatever tint it had;
        // the rest of the bind still runs.
        try {
            val colors =
                AppCompatResources.getColorStateList(mContext, R.color.main_color)
            binding.ivMore.imageTintList = colors
        } catch (e: Exception) {
            Logger2.getLogger()
                .error("HighRefuseStatusViewBinder ivMore imageTintList failed")
            e.printStackTrace()
        }
        binding.ivMore.apply {
            // URL 为空时，隐藏右侧的箭头
            this.visibility = if (TextUtils.isEmpty(item.detail?.url)) View.GONE else View.VISIBLE
        }
        // The listener captures this item and is replaced on each rebind. The click is tracked
        // even when the url is empty and nothing opens; null content is sent as "".
        binding.clickArea.setOnClickListener {
            if (!TextUtils.isEmpty(item.detail?.url)) {
                item.detail?.url?.let {
                    BusinessRouter.getInstance().openUrl(mContext, it)
                }
            }
            StateTracker.trackClick(0, item.id, item.detail?.content ?: "")
        }
        // A null list gives a null size, which falls to else like 0 or 3+ items and hides both
        // layouts. The !! reads below run only after size matched 1 or 2, so the list is non-null
        // there.
        when (item.subItems?.size) {
            1 -> {
                binding.singleItemLayout.visibility = View.VISIBLE
                binding.twoItemLayout.visibility = View.GONE
                // 单个拒单原因赋值
                binding.singleTitle.text = item.subItems!![0].title
                binding.singleContent.text = item.subItems!![0].content
                binding.singlePrice.text = item.subItems!![0].price
                binding.singleUrl.text = item.subItems!![0].url
            }
            2 -> {
                binding.singleItemLayout.visibility = View.GONE
                binding.twoItemLayout.visibility = View.VISIBLE
                // 双个拒单原因赋值
                binding.item0Title.text = item.subItems!![0].title
                binding.item0Content.text = item.subItems!![0].content
                binding.item0Price.text = item.subItems!![0].price
                binding.item0Url.text = item.subItems!![0].url

                binding.item1Title.text = item.subItems!![1].title
                binding.item1Content.text = item.subItems!![1].content
                binding.item1Price.text = item.subItems!![1].price
                binding.item1Url.text = item.subItems!![1].url
            }
            else -> {
                binding.singleItemLayout.visibility = View.GONE
                binding.twoItemLayout.visibility = View.GONE
            }
        }

        // Rows with header info get an 18sp bold title; the else branch undoes this for reused
        // holders.
        if (item.headInfo != null) {
            // 美化
            binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            val typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.titleView.typeface = typeface
            binding.headImg.loadImage(item.headInfo!!.imageUrl)
            // Both an unparsable string and a real white give Color.WHITE, so both take the plain
            // white fill instead of the gradient.
            val color = item.headInfo!!.colorString.parseColorOr(Color.WHITE)
            if (color == Color.WHITE) {
                val corner = GradientDrawable().withSolidColor(Color.WHITE)
                binding.headBackground.background = corner
            } else {
                val corner = dimenPx(R.dimen._12_dp)
                // Keeps RGB and sets alpha to 0x20: 0xFFFF6600 becomes 0x20FF6600, about 12%
                // opacity, whatever the alpha was.
                val startColor = (color and 0x00ffffff) or 0x20000000
                // The gradient runs from the faint tinted colour at the top to opaque white at the
                // bottom, with the _12_dp radius on all four corners.
                val background = GradientDrawable().withGradient(
                    startColor,
                    0xFFFFFFFF.toInt(),
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    corner, corner, corner, corner
                )
                binding.headBackground.background = background
            }
        } else {
            // The size is restored with COMPLEX_UNIT_PX because textSize, captured in the holder,
            // is in pixels.
            binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTitleSize)
            binding.titleView.typeface = holder.defaultTitleTypeface
            binding.headImg.loadImage(null)
            binding.headBackground.background = holder.defaultHeadBackground
        }
    }

    /**
     * The defaults are read once, from the freshly inflated layout before any bind styles it.
     * Reading them during bind could pick up a previous item's header styling.
     */
    class HighRefuseViewHolder(val binding: HighRefuseStatusBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val defaultTitleSize: Float = binding.titleView.textSize
        val defaultTitleTypeface: Typeface? = binding.titleView.typeface
        val defaultHeadBackground = binding.headBackground.background
    }
}
