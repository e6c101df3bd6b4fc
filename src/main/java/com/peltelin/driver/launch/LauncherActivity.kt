/*
 * Builds the home list from two independent sources: the home page request fills homeData, and the
 * message LiveData fills messages. Each arrival calls showItems, which rebuilds the whole list
 * from both. The list is therefore right whichever source answers first, and a missing part simply
 * drops its rows.
 */
package com.peltelin.driver.launch

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.msg.MsgViewModel
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeListApi
import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.peltelin.driver.R
import com.peltelin.driver.util.NotificationPermissionManager
import params.ParamsManager
import params.RequestParams

/** The launcher screen: the home page's list, the banner carousel, the message cards and the privilege row. */
class LauncherActivity : FragmentActivity() {
    private val homeList = HHHomeListAdapter()
    private lateinit var msgViewModel: MsgViewModel
    private var homeData: HomePageInfo.Data? = null
    private var messages: List<HomeMsg> = emptyList()
    /**
     * Copies the posted list, so later changes to the LiveData's list object don't alter what
     * showItems reads.
     */
    private val msgObserver = Observer<ArrayList<HomeMsg>> {
        messages = ArrayList(it)
        showItems()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launcher)
        findViewById<RecyclerView>(R.id.home_list).adapter = homeList
        msgViewModel = ViewModelProvider(this).get(MsgViewModel::class.java)
        // observeForever ignores the lifecycle, so onDestroy must remove msgObserver or it keeps
        // firing after the screen is gone.
        msgViewModel.homeMsgList.observeForever(msgObserver)
        msgViewModel.setParams(ParamsManager(), RequestParams(HOME_MSG_TAB, 0, 1))
        val param = NetParam.Builder().api(HOME_PAGE_API).build()
        NetRequestManager.getInstance().request(param, object : NetRequestCallback<HomePageInfo> {
            override fun onReceiveResponse(url: String?, response: HomePageInfo?) {
                // A null response or null data clears homeData, which drops the banner and
                // privilege rows but keeps the messages.
                homeData = response?.data
                showItems()
            }
        })
    }

    /** The banner first, then the messages, then the privilege row. */
    private fun showItems() {
        val items = ArrayList<HomeListApi.ItemData>()
        homeData?.bannerInfo?.let { items.add(HomeListApi.ItemData(HomeListApi.TYPE_BANNER, it)) }
        // Each message row uses the message's own mType as its view type.
        messages.forEach { items.add(HomeListApi.ItemData(it.mType, it)) }
        homeData?.privilege?.let { items.add(HomeListApi.ItemData(HomeListApi.TYPE_PRIVILEGE, it)) }
        homeList.setItems(items)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the request is made each time the screen comes back.
        NotificationPermissionManager.requestNotificationPermission()
    }

    override fun onDestroy() {
        msgViewModel.homeMsgList.removeObserver(msgObserver)
        super.onDestroy()
    }

    companion object {
        const val HOME_PAGE_API = "dGetHomePageInfo"
        const val HOME_MSG_TAB = 1
    }
}
