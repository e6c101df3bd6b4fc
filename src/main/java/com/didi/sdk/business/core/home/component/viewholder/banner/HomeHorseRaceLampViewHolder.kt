/*
 * Shows a home-list row as a vertical carousel of marketing banners and opens a banner's target
 * when it is tapped. The adapter builds the holder through the companion factory, then routes full
 * binds through onBindItemData and partial updates through onBindPayloads; both end in
 * bindBannerInfo. That method compares the incoming banners with the list last stored in
 * LocalCache under one shared key and sends exposure events only when they differ. It then
 * refreshes the carousel and installs a click handler that tracks the tap and routes by jump type.
 */
package com.didi.sdk.business.core.home.component.viewholder.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppConfigProvider
import com.didi.sdk.business.api.AppletLauncher
import com.didi.sdk.business.api.BusinessRouter
import com.didi.sdk.business.api.LocService
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.Passport
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.api.HomeItem
import com.didi.sdk.business.core.home.component.widgets.horse_race_lamp.VerticalCarouselView
import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.util.ExperimentHelper
import com.didi.sdk.business.core.home.util.FastJsonComparator
import com.didi.sdk.business.core.home.util.HomeAdTrackHelper
import com.didi.sdk.business.core.home.util.HomeEventTracker
import com.didi.sdk.tools.utils.FastClickHelper
import com.didi.sdk.tools.utils.LocalCache
import com.google.gson.Gson

/**
 *  @Description: 跑马灯
 */
class HomeHorseRaceLampViewHolder(itemView: View) :
    HHHomeListAdapter.BaseViewHolder(itemView) {

    companion object {
        private val LAYOUT_ID = R.layout.hh_home_layout_horse_race_lamp

        /**
         * The row layout is inflated against the parent for its layout params but with
         * attachToRoot false, leaving attachment to the list.
         */
        fun create(layoutInflater: LayoutInflater, root: ViewGroup?): HomeHorseRaceLampViewHolder {
            val rootView =
                layoutInflater.inflate(LAYOUT_ID, root, false)
            return HomeHorseRaceLampViewHolder(rootView)
        }
    }

    /**
     * Looked up once per holder and reused by every later bind, so each bind overwrites the
     * interval, data and listener set by the previous one.
     */
    private val verticalMarquee = itemView.findViewById<VerticalCarouselView>(R.id.carouselView)

    private val gson: Gson = Gson()

    /**
     * Returns true only for two non-null, non-empty lists of equal size whose items match pairwise
     * on activityId, jumpUrl, jumpUrlType, content and title. For example, lists [A, B] and [A,
     * B'] where only B'.title differs stop at index 1 and return false.
     */
    private fun isSameBannerList(
        data1: MutableList<HomeRewardInfo.Data.Banner>?,
        data2: ArrayList<HomeRewardInfo.Data.Banner>?
    ): Boolean {
        if (data1?.size != data2?.size) {
            return false
        }

        // Starting false makes two empty lists, or two null lists, count as different even though
        // their sizes match.
        var isSame = false
        if (data1 != null && data2 != null && data1.isNotEmpty()) {
            for (i in data1.indices) {
                if (data1[i] is HomeRewardInfo.Data.Banner) {
                    val oldBanner = data1?.get(i) as HomeRewardInfo.Data.Banner
                    val newBanner = data2?.get(i) as HomeRewardInfo.Data.Banner
                    isSame =
                        oldBanner.run {
                            activityId == newBanner.activityId &&
                                    jumpUrl == newBanner.jumpUrl &&
                                    jumpUrlType == newBanner.jumpUrlType &&
                                    content == newBanner.content &&
                                    title == newBanner.title
                        }
                } else {
                    isSame = false
                }
                if (!isSame) {
                    break
                }
            }
        }
        return isSame
    }

    override fun onBindItemData(itemData: HomeItem.ItemData, position: Int) {
        val type = itemData.type
        // Only type 11 carries a BannerInfo payload; any other type leaves the carousel showing
        // whatever an earlier bind put there.
        if (type == 11) {
            val bannerInfo = itemData.data as HomePageInfo.BannerInfo
            bindBannerInfo(bannerInfo)
        } else {
            val errorLog = "The type($type) mismatch, expect type is 11"
            // Debug builds fail fast on a mismatched type, while release builds only log it and
            // keep running.
            if (AppConfigProvider.getInstance().isDebuggable()) {
                throw IllegalStateException(errorLog)
            } else {
                Logger2.getLogger().log(errorLog)
            }
        }
    }

    private fun bindBannerInfo(bannerInfo: HomePageInfo.BannerInfo) {
        bannerInfo.banners?.let { banners ->
            // Only report exposure when the banner list differs from the cached one
            if (
                LocalCache.getInstance().get("hh_mkt_resource_sw") == null
                || !FastJsonComparator.isSame(
                    gson.toJson(LocalCache.getInstance().get("hh_mkt_resource_sw")),
                    gson.toJson(bannerInfo.banners)
                )
            ) {
                // The cache key is fixed, so every bind compares against the last list stored by
                // any bind. An identical list skips only the exposure events.
                LocalCache.getInstance().put(
                    "hh_mkt_resource_sw",
                    banners
                )
                // The cache is updated before this check, so with the experiment off an unchanged
                // list still will not report later.
                if (ExperimentHelper.isEnabled()) {
                    // One exposure event per banner, each tagged with the current city and user
                    // id.
                    bannerInfo.banners?.forEach { banner ->
                        HomeEventTracker.trackMktResourceSwitch(
                            banner.logData,
                            banner.title,
                            LocService.getInstance().cityId,
                            Passport.getInstance().uid
                        )
                    }
                }
            }
            // Runs on every bind, including when exposure was skipped as a repeat.
            verticalMarquee.setFlipInterval(bannerInfo.flipInterval, false)
            verticalMarquee.setData(banners)

            // The listener is replaced on each bind so taps use the current itemView context.
            verticalMarquee.setOnItemClickListener { item ->
                if (FastClickHelper.ClickGuard.isFastClick()) {
                    return@setOnItemClickListener
                }
                HomeEventTracker.trackMktResourceClick(item.logData, item.title)
                HomeAdTrackHelper.trackClick(item.clickTracks)

                // Jump types other than "h5" and "applets" are still tracked as clicks but open
                // nothing.
                when (item.jumpUrlType) {
                    "h5" -> BusinessRouter.getInstance().openH5(
                        itemView.context,
                        item.jumpUrl
                    )
                    "applets" -> AppletLauncher.getInstance().openApplet(item.jumpUrl)
                }
            }
        }
    }

    override fun onBindPayloads(payloads: MutableMap<String, Any?>, position: Int) {
        // A payload map without "dt" leaves the row unchanged; a "dt" value of another type fails
        // the cast.
        payloads["dt"]?.let {
            bindBannerInfo(it as HomePageInfo.BannerInfo)
        }
    }
}
