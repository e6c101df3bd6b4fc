/*
 * Reports home-screen analytics events and resolves a page name for a fragment. Most methods copy
 * their arguments into a fresh map and pass it, with a fixed event id, to the shared Tracker
 * singleton. Events with no fields go through trackEvent instead. A few methods read live online
 * state or merge caller-supplied logData into the map at call time. Nothing is kept between calls,
 * so the methods need no set order.
 */
package com.didi.sdk.business.core.home.util

import androidx.fragment.app.Fragment

import com.didi.sdk.business.api.Tracker
import com.didi.sdk.business.api.BusinessRouter
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.orderselector.api.OrderSelectorFacade

import app.serving.DelegatingServingFacade
import pageinfo.PageInfoFacade
import mapping.PageNameHolder
import sidepage.HomeSidePageFragment

import java.util.HashMap

/**
 * A Kotlin object, so there is one instance; its only members besides methods are constants.
 */
object HomeEventTracker {
    /**
     * Each call builds a new HashMap. Nothing is reused or shared across events or threads.
     */
    fun trackOnlineSwitch(page: String) {
        val params = HashMap<String, Any?>()
        params["page"] = page
        Tracker.getInstance().track("hh_home_online_sw", params)
    }

    fun trackOfflineSwitch(page: String) {
        val params = HashMap<String, Any?>()
        params["page"] = page
        Tracker.getInstance().track("hh_home_offline_sw", params)
    }

    /**
     * Uses a read-only mapOf map rather than a HashMap; the title goes under data_item unchanged.
     */
    fun trackDataItemClick(title: String) {
        Tracker.getInstance().track(
            "hh_home_dataitem_ck", mapOf(
                "data_item" to title
            )
        )
    }

    /**
     * isShowMkt is stored as the raw Int the caller gives, so callers choose the encoding.
     */
    fun trackOnlineClick(page: String, isShowMkt: Int) {
        val params = HashMap<String, Any?>()
        params["page"] = page
        params["is_show_mkt"] = isShowMkt
        Tracker.getInstance().track("hh_home_online_ck", params)
    }

    fun trackOfflineClick(page: String) {
        val params = HashMap<String, Any?>()
        params["page"] = page
        Tracker.getInstance().track("hh_home_offline_ck", params)
    }

    /**
     * trackEvent sends the event id alone; no parameter map is built.
     */
    fun trackPersonalClick() {
        Tracker.getInstance().trackEvent("hh_home_personal_ck")
    }

    fun trackMsgClick() {
        Tracker.getInstance().trackEvent("hh_home_msg_ck")
    }

    fun trackDashboardIconClick() {
        Tracker.getInstance().trackEvent("hh_home_dashboard_icon_ck")
    }

    fun trackDashboardIconSwitch(dashboardName: String) {
        val params = HashMap<String, Any?>()
        params["dashboard_name"] = dashboardName
        Tracker.getInstance().track("hh_home_dashboard_icon_sw", params)
    }

    fun trackScanIconClick() {
        Tracker.getInstance().trackEvent("hh_home_scan_icon_ck")
    }

    fun trackScanIconSwitch() {
        Tracker.getInstance().trackEvent("hh_home_scan_icon_sw")
    }

    /**
     * Passes an empty map to track rather than calling trackEvent, so the event carries no custom
     * keys.
     */
    fun trackChooseOrderClick() {
        val params = HashMap<String, Any?>()
        Tracker.getInstance().track("hh_home_choose_order_ck", params)
    }

    fun trackChooseOrderSwitch() {
        val params = HashMap<String, Any?>()
        Tracker.getInstance().track("hh_home_choose_order_sw", params)
    }

    /**
     * A null argument is still stored, and HashMap allows null values, so dri_type or status is
     * present with a null value rather than absent.
     */
    fun trackPredispatchButtonClick(driType: Int?, hasRight: Int?) {
        val params = HashMap<String, Any?>()
        params["dri_type"] = driType
        params["status"] = hasRight
        Tracker.getInstance().track("hh_home_predispatch_bt_ck", params)
    }

    private const val EVENT_ID_PREFIX = "hh_"

    /**
     * Public, unlike the other page-type constants, so callers can compare against it.
     */
    const val PAGE_TYPE_HOME = "home"

    /**
     * Last fallback of resolvePageType, used only when every resolver gives null and the fragment
     * is not a HomeSidePageFragment.
     */
    private const val PAGE_TYPE_UNKNOWN = "unknown"

    /**
     * HomeSidePageFragment
     */
    private const val PAGE_TYPE_HOME_SIDE_PAGE = "home_side_page"

    /**
     * 对 trackMktResourceClick 中的 bt_type 的 type 分类
     */
    const val RESOURCE_BT_TYPE_BUTTON_CLOSE = 1

    /**
     * Pairs with RESOURCE_BT_TYPE_BUTTON_CLOSE (1) as a bt_type value; trackMktResourceClick
     * defaults bt_type to 1.
     */
    const val RESOURCE_BT_TYPE_X_CLOSE = 2

    fun trackRedPacketPopupClick(isReward: Int, btTxt: String) {
        val params = HashMap<String, Any?>()
        params["is_reward"] = isReward
        params["bt_txt"] = btTxt
        Tracker.getInstance().track("hh_home_red_packet_popup_ck", params)
    }

    fun trackRedPacketPopupSwitch(isReward: Int) {
        val params = HashMap<String, Any?>()
        params["is_reward"] = isReward
        Tracker.getInstance().track("hh_home_red_packet_popup_sw", params)
    }

    fun trackRewardAllClick(actName: String?) {
        val params = HashMap<String, Any?>()
        params["act_name"] = actName
        Tracker.getInstance().track("hh_home_rewardall_ck", params)
    }

    fun trackMainPageLoadSuccess() {
        Tracker.getInstance().trackEvent("hh_main_page_load_success_sw")
    }

    fun trackTouchPopupSwitch() {
        Tracker.getInstance().trackEvent("hh_home_touch_pupop_sw")
    }

    fun trackTouchPopupClick() {
        Tracker.getInstance().trackEvent("hh_home_touch_pupop_ck")
    }

    /**
     * is_home is always 1 here. dri_status is read when this method runs, so it reflects the state
     * at report time, not when the card first appeared.
     */
    fun trackErrorCardSwitch(detectType: Int, errorType: Int, dispatchId: String, unfoldTitle: String) {
        val params = HashMap<String, Any?>()
        params["is_home"] = 1
        params["detect_type"] = detectType
        params["error_type"] = errorType
        params["dispatch_id"] = dispatchId
        params["title"] = unfoldTitle
        params["dri_status"] = if (OnlineStateBusinessService.getInstance().isOnline) 1 else 0 //1是在线 0是离线
        Tracker.getInstance().track("hh_home_error_card_sw", params)
    }
    /**
     * Unlike trackErrorCardSwitch, it adds no is_home key but does add bt_txt.
     */
    fun trackErrorCardClick(detectType: Int, errorType: Int, btnTxt: String, dispatchId: String, unfoldTitle: String) {
        val params = HashMap<String, Any?>()
        params["detect_type"] = detectType
        params["error_type"] = errorType
        params["bt_txt"] = btnTxt
        params["dispatch_id"] = dispatchId
        params["title"] = unfoldTitle
        params["dri_status"] = if (OnlineStateBusinessService.getInstance().isOnline) 1 else 0 //1是在线 0是离线
        Tracker.getInstance().track("hh_home_error_card_ck", params)
    }


    @JvmStatic
    fun trackMktResourceClick(logData: Map<String, Any?>?, title: String?, btType: Int? = 1) {
        val params = HashMap<String, Any?>()
        params["title"] = title
        params["bt_type"] = btType
        // logData is merged after the fixed keys, so its entries win on a clash. For example,
        // logData {"title":"A"} with title "B" sends title "A".
        if (logData != null && logData.isNotEmpty()) {
            params.putAll(logData)
        }
        Tracker.getInstance().track("hh_mkt_resource_ck", params)
    }

    @JvmStatic
    fun trackMktResourceSwitch(logData: Map<String, Any?>?, title: String?, cityId: String?, uid: String?) {
        val params = HashMap<String, Any?>()
        params["title"] = title
        params["uid"] = uid
        params["city_id"] = cityId
        // A null or empty logData leaves only the three fixed keys.
        if (logData != null && logData.isNotEmpty()) {
            params.putAll(logData)
        }
        Tracker.getInstance().track("hh_mkt_resource_sw", params)
    }

    @JvmStatic
    fun trackSidebarPageSwitch(page: String?) {
        val params = HashMap<String, Any?>()
        params["page"] = page
        Tracker.getInstance().track("hh_sidebar_pg_sw", params)
    }

    @JvmStatic
    fun trackSidebarItemClick(item_id: String?) {
        val params = HashMap<String, Any?>()
        params["item_id"] = item_id
        Tracker.getInstance().track("hh_sidebar_item_ck", params)
    }

    /**
     * log_data holds non-null values. No empty check is needed because putAll of an empty map
     * changes nothing.
     */
    fun trackMktResourceFailSwitch(resName: String, reason: Int, log_data: Map<String, Any>?) {
        val mapParams = HashMap<String, Any?>()
        mapParams["resource_name"] = resName
        mapParams["failure_reason"] = reason
        // The merge runs last, so a log_data key named resource_name or failure_reason overrides
        // the argument.
        if (log_data != null) {
            mapParams.putAll(log_data)
        }
        Tracker.getInstance().track("hh_mkt_resource_fail_sw", mapParams)
    }

    /**
     * rightName and actId may be null and are stored as null values. The boom date and range must
     * be non-null.
     */
    fun trackBoomOrderCardSwitch(rightName: String?, actId: String?, boomDate: String, boomRange: String) {
        val params = HashMap<String, Any?>()
        params["right_name"] = rightName
        params["act_id"] = actId
        params["boom_date"] = boomDate
        params["boom_range"] = boomRange
        Tracker.getInstance().track("hh_boom_order_card_sw", params)
    }

    fun trackBoomOrderCardClick(rightName: String?, actId: String?, boomDate: String, boomRange: String) {
        val params = HashMap<String, Any?>()
        params["right_name"] = rightName
        params["act_id"] = actId
        params["boom_date"] = boomDate
        params["boom_range"] = boomRange
        Tracker.getInstance().track("hh_boom_order_card_ck", params)
    }

    /**
     * The bottom-button pair sends the same three keys; only the event id differs.
     */
    fun trackBoomOrderBottomButtonSwitch(btTxt: String, boomDate: String, boomRange: String) {
        val params = HashMap<String, Any?>()
        params["bt_txt"] = btTxt
        params["boom_date"] = boomDate
        params["boom_range"] = boomRange
        Tracker.getInstance().track("hh_boom_order_bottombt_sw", params)
    }

    fun trackBoomOrderBottomButtonClick(btTxt: String, boomDate: String, boomRange: String) {
        val params = HashMap<String, Any?>()
        params["bt_txt"] = btTxt
        params["boom_date"] = boomDate
        params["boom_range"] = boomRange
        Tracker.getInstance().track("hh_boom_order_bottombt_ck", params)
    }

    fun trackGrowupMsgSwitch(title: String?) {
        val params = HashMap<String, Any?>()
        params["title"] = title
        Tracker.getInstance().track("hh_growup_msg_sw", params)
    }

    fun trackGrowupMsgClick(title: String?) {
        val params = HashMap<String, Any?>()
        params["title"] = title
        Tracker.getInstance().track("hh_growup_msg_ck", params)
    }

    /**
     * Unlike most methods here, it adds keys only for non-null arguments, so a null leaves the key
     * out. With both null the map is empty.
     */
    fun trackMsgItemClick(page: String?, statisticsContent: String?) {
        val params = HashMap<String, Any?>()
        if (page != null) {
            params["page"] = page
        }
        if (statisticsContent != null) {
            params["statistics_content"] = statisticsContent
        }
        Tracker.getInstance().track("hh_msg_item_ck", params)
    }

    fun trackMsgPushSwitch(title: String?) {
        val params = HashMap<String, Any?>()
        params["title"] = title
        Tracker.getInstance().track("hh_msg_push_sw", params)
    }

    fun trackMsgPushClick(title: String?) {
        val params = HashMap<String, Any?>()
        params["title"] = title
        Tracker.getInstance().track("hh_msg_push_ck", params)
    }

    /**
     *  依次询问各页面名称解析器获取当前页面的类型；均未命中时，侧边页返回 home_side_page，其余返回 unknown。
     */
    @JvmStatic
    fun resolvePageType(fragment: Fragment?): String? {
        // The first non-null answer wins, so the order of the resolvers sets precedence. If both
        // the broadcast-order resolver and BusinessRouter name a fragment, the broadcast-order
        // name is returned.
        var pageType: String?
        pageType = BroadOrderBusinessService.getInstance().resolver.resolveName(fragment)
        if (pageType != null) {
            return pageType
        }
        pageType = DelegatingServingFacade.getInstance().options.resolveName(fragment)
        if (pageType != null) {
            return pageType
        }
        pageType = PageInfoFacade.getController().options.resolveName(fragment)
        if (pageType != null) {
            return pageType
        }
        pageType = OrderSelectorFacade.getInstance().options.resolveName(fragment)
        if (pageType != null) {
            return pageType
        }
        pageType = PageNameHolder.getInstance().options.resolveName(fragment)
        if (pageType != null) {
            return pageType
        }
        // BusinessRouter is asked last of the six name sources, after the five resolveName calls.
        pageType = BusinessRouter.getInstance().getPageName(fragment)
        if (pageType != null) {
            return pageType
        }
        // The type check runs only after all resolvers return null, so a resolver that names a
        // HomeSidePageFragment overrides home_side_page.
        if (fragment is HomeSidePageFragment)
            return PAGE_TYPE_HOME_SIDE_PAGE
        // Every path returns a non-null string even though the declared return type is String?.
        return PAGE_TYPE_UNKNOWN
    }

    fun trackFeeAppealCardSwitch(txt: String?) {
        val params = HashMap<String, Any?>()
        params["txt"] = txt
        Tracker.getInstance().track("hh_home_feeappeal_card_sw", params)
    }


    fun trackFeeAppealCardClick(txt: String?) {
        val params = HashMap<String, Any?>()
        params["txt"] = txt
        Tracker.getInstance().track("hh_home_feeappeal_card_ck", params)
    }

    fun trackOrderFilterClick() {
        val params = HashMap<String, Any?>()
        // The page value is the literal "home", the same text as PAGE_TYPE_HOME but not that
        // constant.
        params["page"] = "home"
        Tracker.getInstance().track("hh_home_orderfilter_ck", params)
    }

    fun trackGrowupCardSwitch(identity: String?, isNewVersion: Int? = 0) {
        val params = HashMap<String, Any?>()
        params["identity"] = identity
        // is_new_version is added only when it equals 1. The default 0, a null, or any other value
        // such as 2 leaves the key out.
        if (isNewVersion == 1) {
            params["is_new_version"] = isNewVersion
        }
        Tracker.getInstance().track("hh_growup_card_sw", params)
    }

    fun trackGrowupCardToDetailClick(identity: String?, openType: Int?, isNewVersion: Int? = 0) {
        val params = HashMap<String, Any?>()
        // Same rule as trackGrowupCardSwitch. Key insertion order has no effect since HashMap
        // keeps no order.
        if (isNewVersion == 1) {
            params["is_new_version"] = isNewVersion
        }
        params["identity"] = identity
        params["open_type"] = openType
        Tracker.getInstance().track("hh_growup_card_todetail_ck", params)
    }

    /**
     * Same fields as trackGrowupCardToDetailClick, under a different event id.
     */
    fun trackGrowupUpgradeTaskClick(identity: String?, openType: Int?, isNewVersion: Int? = 0) {
        val params = HashMap<String, Any?>()
        if (isNewVersion == 1) {
            params["is_new_version"] = isNewVersion
        }
        params["identity"] = identity
        params["open_type"] = openType
        Tracker.getInstance().track("hh_growup_card_upgrade_task_ck", params)
    }

    /**
     * identity and tag are always stored, even when null.
     */
    fun trackGrowupCardTagSwitch(identity: String?, tag: String?) {
        val params = HashMap<String, Any?>()
        params["identity"] = identity
        params["tag"] = tag
        Tracker.getInstance().track("hh_growup_card_tag_sw", params)
    }

    fun trackGrowupCardTagClick(identity: String?, tag: String?) {
        val params = HashMap<String, Any?>()
        params["identity"] = identity
        params["tag"] = tag
        Tracker.getInstance().track("hh_growup_card_tag_ck", params)
    }

    /**
     * styleType is a non-null Int, so style_type is always present.
     */
    fun trackBottomComSwitch(styleType: Int) {
        val params = HashMap<String, Any?>()
        params["style_type"] = styleType
        Tracker.getInstance().track("hh_home_bottom_com_sw", params)
    }
}
