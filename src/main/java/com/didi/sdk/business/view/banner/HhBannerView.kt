package com.didi.sdk.business.view.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 列表中的运营横幅容器
 */
class HhBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
