/*
 * Holds the state of a message list screen and publishes it as LiveData: the list, the empty view,
 * the load-more footer, spinners, tabs and the current tab. setParams starts a load through
 * MsgRequest, and the reply comes back through onResult or onFailure. Both hop to the main thread,
 * where handleResult either replaces or appends to the shared mInfos list. Pushed marketing
 * messages are put at the head of the same list until onCleared removes the listener. mTabType,
 * mRefreshType and mPageNumber are read when the reply arrives, not when the request is sent.
 */
package app.msg

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.msg.api.config.MsgConfig
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.tools.utils.Schedulers
import dispatcher.MarketingMsgDispatcher
import msgcount.MsgCount
import params.ParamsManager
import params.RequestParams

class MsgViewModel : ViewModel(), MsgRequest.Callback {

    /**
     * Values posted to moreType: show the load-more footer, show the no-more footer, or show
     * neither.
     */
    companion object {
        const val SHOW_LOAD_MORE = "SHOW_LOAD_MORE"
        const val SHOW_NO_MORE = "SHOW_NO_MORE"
        const val HIDE_MORE = "HIDE_MORE"
    }

    private val _homeMsgList = MutableLiveData<ArrayList<HomeMsg>>()
    val homeMsgList: LiveData<ArrayList<HomeMsg>> = _homeMsgList

    private val _emptyShowing = MutableLiveData<Boolean>()
    val emptyShowing: LiveData<Boolean> = _emptyShowing

    private val _msgCount = MutableLiveData<MsgCount>()
    val msgCount: LiveData<MsgCount> = _msgCount

    private val _loadmoretype = MutableLiveData<String>()
    val moreType: LiveData<String> = _loadmoretype

    private val _showLoading = MutableLiveData<Boolean>()
    val showLoading: LiveData<Boolean> = _showLoading

    private val _showRefresh = MutableLiveData<Boolean>()
    val showRefresh: LiveData<Boolean> = _showRefresh

    private val _tabs = MutableLiveData<List<PagerInfo.TabData>>()
    val tabs: LiveData<List<PagerInfo.TabData>> = _tabs

    private val _currentType = MutableLiveData<Int>()
    val currentType: LiveData<Int> = _currentType


    private var mTabType = 0
    /**
     * 1 means a paging load that appends; any other value replaces the list, and 2 also falls back
     * to the cached page when a load fails.
     */
    private var mRefreshType = 0
    private var mPageNumber = 0
    private var mParamsManager: ParamsManager? = null
    private var request: MsgRequest? = null


    /** A pushed marketing message goes first in the list. */
    private val pushListener: (HomeMsg) -> Unit = { msg ->
        Schedulers.main.post {
            // Tags the pushed message with the current tab, as handleResult does for loaded
            // messages.
            msg.msgTabType = mTabType
            mInfos.add(0, msg)
            _emptyShowing.postValue(false)
            _homeMsgList.postValue(mInfos)
        }
    }

    init {
        request = MsgRequest()
        request!!.setCallback(this)
        MarketingMsgDispatcher.addListener(pushListener)
    }

    override fun onCleared() {
        MarketingMsgDispatcher.removeListener(pushListener)
    }

    fun getRequest(): MsgRequest? {
        return request
    }

    fun setRequest(request: MsgRequest?) {
        this.request = request
    }

    fun setTabType(type: Int) {
        mTabType = type
    }

    fun getTabType(): Int {
        return mTabType
    }

    fun setRefreshType(type: Int) {
        mRefreshType = type
    }

    fun getRefreshType(): Int {
        return mRefreshType
    }

    fun setPageNumber(number: Int) {
        mPageNumber = number
    }

    fun getPageNumber(): Int {
        return mPageNumber
    }

    /**
     * The one list that every path changes: replaceMessages clears it, appendPage and the push
     * listener add to it, and this same instance is posted as homeMsgList.
     */
    private val mInfos = ArrayList<HomeMsg>()


    fun postMsgCount(msgCount: MsgCount){
        _msgCount.postValue(msgCount)
    }

    /**
     * Makes no new request; on the main thread it hides the spinner, then for refresh type 2 shows
     * the cached page for the tab, and otherwise only hides the footer and refresh indicator.
     */
    private fun scheduleRetry() {
        Schedulers.main.post(Runnable {
            _showLoading.postValue(false)

            // 刷新类型为2时读取缓存
            if (mRefreshType == 2) {
                // If no usable page comes back, handleResult returns at once and nothing else
                // changes.
                handleResult(MsgConfig.getInstance().loadInfo(mTabType))
                return@Runnable
            }

            hideLoadMore()
        })
    }

    /**
     * Null info or data is ignored. Messages are tagged with the tab, and a non-empty tab list is
     * published before the list is touched. Refresh type 1 appends page mPageNumber, and any other
     * type replaces the list.
     */
    fun handleResult(info: PagerInfo?) {

        if (info == null || info.data == null) return

        val mData = info.data

        if (mData.mList != null) {
            for (data in mData.mList) {
                data.msgTabType = mTabType
            }
        }

        if ((mData.mTabDatas?.size ?: 0) > 0) {
            _tabs.postValue(mData.mTabDatas)
        }

        // For tab type -9999 only the tabs are published; the message list is left as it was.
        if (mTabType == -9999) {
            hideLoadMore()
            return
        }

        if (mRefreshType != 1) {
            replaceMessages(info)
        } else {
            appendPage(info, mPageNumber)
        }
    }


    /**
     * An empty mList counts as no messages, the same as a null one.
     */
    fun hasMessages(info: PagerInfo?):Boolean{
        return (info != null
                && info.data != null
                && info.data.mList != null
                && info.data.mList.size > 0)
    }

    fun hideLoadMore(){
        _loadmoretype.postValue(HIDE_MORE)
        _showRefresh.postValue(false)
    }


    fun setLoadMoreState(showLoadingMore:Boolean) {
        if (showLoadingMore) {
            // 可能还有下一页
            _loadmoretype.postValue(SHOW_LOAD_MORE)
        } else {
            // 没有更多数据
            _loadmoretype.postValue(SHOW_NO_MORE)
        }
    }

    /**
     * Copies the tab, refresh type and page before loading, so the callback handles the reply with
     * these values. With no request set, nothing loads.
     */
    fun setParams(paramsManager: ParamsManager, params: RequestParams) {
        mParamsManager = paramsManager

        mTabType = params.tabType
        mRefreshType = params.refreshType
        mPageNumber = params.pageNumber
        request?.load(mTabType, mPageNumber)
    }

    /**
     * A non-zero errno is handled as a failure even when data is present.
     */
    override fun onResult(info: PagerInfo?) {
        _currentType.postValue(mTabType)
        if (info == null || info.data == null || info.errno != 0) {
            // handleResult returns at once on null data. With data but a non-zero errno, it can
            // still publish the tabs.
            if (mTabType == -9999) {
                Schedulers.main.post {
                    // A failed reply is not cached: it would overwrite the good page kept there.
                    _showLoading.postValue(false)
                    handleResult(info)
                }
                return
            }
            scheduleRetry()
            return
        }
        Schedulers.main.post {
            //保存到内存
            if (mRefreshType != 1) {
                // Only replacing loads are cached, so scheduleRetry reloads a first page, never a
                // single appended page.
                MsgConfig.getInstance().saveInfo(mTabType, info)
            }
            _showLoading.postValue(false)
            handleResult(info)
        }
    }

    /**
     * Unlike a failed reply, this path does not treat tab -9999 separately.
     */
    override fun onFailure() {
        _currentType.postValue(mTabType)
        scheduleRetry()
    }

    /**
     * A page of 10 posts SHOW_LOAD_MORE and a page of 7 posts SHOW_NO_MORE. An empty page posts
     * SHOW_NO_MORE and does not pass currentPage to ParamsManager.
     */
    fun appendPage(info:PagerInfo?, currentPage:Int) {
        _emptyShowing.postValue(false)

        if (hasMessages(info)) {
            if (info?.data?.mList != null) {
                mInfos.addAll(info.data.mList)
            }

            //设置分页参数
            mParamsManager?.setPage(currentPage)

            //设置当前是否为最后一页
            setLoadMoreState((info?.data?.mList?.size ?: 0) >= 10)
            _homeMsgList.postValue(mInfos)
        } else {
            _loadmoretype.postValue(SHOW_NO_MORE)
        }
    }


    /**
     * Resets the pager to page 1. A reply with 12 messages replaces the list and shows load-more.
     * An empty reply keeps an existing list and hides the footer, and the empty view appears only
     * when nothing is shown.
     */
    fun replaceMessages(info: PagerInfo?) {

        _showRefresh.postValue(false)

        //设置分页参数
        mParamsManager?.setPage(1)

        if (hasMessages(info)) {
            _emptyShowing.postValue(false)
            mInfos.clear()
            mInfos.addAll(info!!.data.mList)

            setLoadMoreState(mInfos.size >= 10)
            _homeMsgList.postValue(mInfos)
            return
        }


        if (mInfos.size > 0) {
            hideLoadMore()
            return
        }

        _emptyShowing.postValue(true)
    }
}
