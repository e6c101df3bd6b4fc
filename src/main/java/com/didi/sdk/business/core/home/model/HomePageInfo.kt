/*
 * Holds the home page response: data wraps the banner list with its flip interval, and the
 * order-boom privilege data that PrivilegeListViewHolder shows.
 */
package com.didi.sdk.business.core.home.model

import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.net.BaseNetResponse

/** The home page's data as the backend answers it: the banner carousel and the order-boom privileges. */
class HomePageInfo : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var bannerInfo: BannerInfo? = null
        var privilege: PrivilegeListResponse.Data? = null
    }

    /** The banners the carousel flips through, each shown flipInterval ms. */
    class BannerInfo {
        var banners: ArrayList<HomeRewardInfo.Data.Banner>? = null
        /**
         * Stays 3000 unless the response sets it.
         */
        var flipInterval: Long = 3000
    }
}
