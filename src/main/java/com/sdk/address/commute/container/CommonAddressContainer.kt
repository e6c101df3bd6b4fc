/*
 * Shows the home and company common-address items and a backup-server switch, and routes every
 * user action to a CommonAddressPresenter. The presenter pushes results back through the View2
 * callbacks (updateHomeView2, updateCompanyView2, updateBackupServerSwitch2). onCreateView must
 * run first: it inflates the views, creates the presenter and starts the first fetch. Until then,
 * every presenter call is a null-safe no-op. A HomeCompanyListener registered on the shared
 * CommonAddressStore preference also feeds changes from elsewhere into the same update methods.
 * onDestroy unregisters it.
 */
package com.sdk.address.commute.container

import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.didi.sdk.view.dialog.CommonAlertDialog
import com.sdk.address.R
import com.sdk.address.address.widget.CommonAddressBackupServerLayout
import com.sdk.address.commute.presenter.CommonAddressContract
import com.sdk.address.commute.presenter.CommonAddressPresenter
import com.sdk.address.commute.view.HomeCompanyItemView
import com.sdk.address.util.AddressLog
import com.sdk.address.util.AddressUtil
import com.sdk.poibase.AddressParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.common.RpcCommonPoi
import host.AddressHost
import menu.ReviseMenuDialog
import store.CommonAddressStore
import store.HomeCompanyChangeListener
import java.lang.ref.WeakReference

class CommonAddressContainer(hostActivity: AddressHost.HostActivity)
    : AddressContainerBase(hostActivity), HomeCompanyItemView.Listener, CommonAddressContract.View2 {

    companion object {
        const val TAG = "CommonAddressContainer"
    }

    private var homeItemView: HomeCompanyItemView? = null
    private var companyItemView: HomeCompanyItemView? = null
    private var backupServerSwitch: CommonAddressBackupServerLayout? = null
    private var presenter: CommonAddressContract.Presenter? = null
    private var homeCompanyChangedListener: HomeCompanyListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: LinearLayout, params: AddressParam<*, *>) {
        super.onCreateView(inflater, container, params)
        val view = inflater.inflate(R.layout.commute_container_common_address, container)
        homeItemView = view.findViewById(R.id.home_company_item_home_view)
        // Item type 3 marks the home item and 4 the company item. The item view passes this number
        // back to onClickToSet2 and onClickMenu2, which use it to pick the presenter target and
        // the menu strings.
        homeItemView?.bindListener(3, this)
        companyItemView = view.findViewById(R.id.home_company_item_company_view)
        companyItemView?.bindListener(4, this)
        backupServerSwitch = view.findViewById(R.id.home_company_item_backup_server_view)
        backupServerSwitch?.apply {
            // The switch state read after the click decides the flow. On asks for confirmation
            // before syncing, and off syncs at once.
            setOnSwitchClickListener {
                onClickBackupSwitch(isBackupServerSwitchOn())
            }
        }
        presenter = CommonAddressPresenter(this, container.context, params)
        // This is the initial load. Its results arrive later through the View2 update methods, not
        // as a return value.
        presenter?.getCommonAddress()
        homeCompanyChangedListener = HomeCompanyListener(this)
        // The store is reached through the application context, so it can outlive this container.
        // The listener therefore holds only a weak reference, and it must be removed again in
        // onDestroy.
        CommonAddressStore.getInstance(container.context.applicationContext).preference.addListener(homeCompanyChangedListener)
    }

    override fun onBackPressed(): Boolean {
        // 返回页面时，从数据源重新获取家和公司的地址
        presenter?.getCommonAddress()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the same listener instance that was added in onCreateView. The store is looked
        // up through the application context, as it was there.
        CommonAddressStore.getInstance(hostActivity.activity.applicationContext).preference.removeListener(homeCompanyChangedListener)
        homeCompanyChangedListener = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the presenter, which handles the selection screen started by
        // goToSelectPoi with hostActivity.activity.
        presenter?.onActivityResult(requestCode, resultCode, data)
    }

    override fun updateBackupServerSwitch2(switch: Boolean) {
        AddressLog.d(TAG, "updateBackupServerSwitch() switch== $switch")
        backupServerSwitch?.setBackupServerSwitch(switch)
    }

    /**
     * Receives null from the cleared callbacks below, as well as converted POIs from the presenter
     * and store listener.
     */
    override fun updateHomeView2(poi: RpcCommonPoi?) {
        AddressLog.d(TAG, "updateHomeView() displayName== " + poi?.displayName)
        homeItemView?.setPoi(poi)
    }

    override fun updateCompanyView2(poi: RpcCommonPoi?) {
        AddressLog.d(TAG, "updateCompanyView() displayName== " + poi?.displayName)
        companyItemView?.setPoi(poi)
    }

    override fun refresh() {
        hostActivity.refresh()
    }

    override fun hideLoading() {
        hostActivity.hideLoading()
    }

    override fun showLoading(cancelable: Boolean) {
        hostActivity.showLoading(cancelable)
    }

    override fun onSwitchChanged(switch: Boolean) {
        hostActivity.onBackupSwitchChanged(this, switch)
    }

    /**
     * This is a nested class, not an inner one, so it keeps no implicit reference to the
     * container. Once the container is collected, every event is silently dropped.
     */
    class HomeCompanyListener(container: CommonAddressContainer) : HomeCompanyChangeListener {

        private val weakReference = WeakReference<CommonAddressContainer>(container)

        override fun onHomeChanged(home: RpcPoi?) {
            weakReference.get()?.updateHomeView2(AddressUtil.toCommonPoi(home))
        }

        override fun onHomeCleared() {
            weakReference.get()?.updateHomeView2(null)
        }

        override fun onCompanyChanged(company: RpcPoi?) {
            weakReference.get()?.updateCompanyView2(AddressUtil.toCommonPoi(company))
        }

        override fun onCompanyCleared() {
            weakReference.get()?.updateCompanyView2(null)
        }

        override fun onHomeCompanyChanged(home: RpcPoi?, company: RpcPoi?) {
            weakReference.get()?.updateHomeView2(AddressUtil.toCommonPoi(home))
            // Each get() is separate, so if the container is collected between the two calls, only
            // the home update happens.
            weakReference.get()?.updateCompanyView2(AddressUtil.toCommonPoi(company))
        }

        override fun onPoiCleared() {
            weakReference.get()?.updateHomeView2(null)
            weakReference.get()?.updateCompanyView2(null)
        }
    }

    private fun onClickBackupSwitch(switch: Boolean) {
        AddressLog.d(TAG, "onClickBackupSwitch() switch== $switch")
        if (switch) {
            showConfirmDialog()
        } else {
            // Turning the switch off syncs straight away with true. Turning it on reaches
            // syncCommonAddress(false) only through the dialog's positive button.
            presenter?.syncCommonAddress(true)
        }
    }

    private fun showConfirmDialog() {
        AddressLog.d(TAG, "showConfirmDialog()")
        // If the switch view is gone, no dialog is shown and no sync happens.
        val context = backupServerSwitch?.context?.applicationContext ?: return
        CommonAlertDialog.Builder(context)
                .setTitle(context.getString(R.string.sync_dialog_title_msg))
                .setContent(context.getString(R.string.sync_dialog_content_msg))
                .setNegativeButton(context.getString(R.string.sync_dialog_cancel_msg)) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(R.string.sync_dialog_ok_msg) { dialog, _ ->
                    dialog.dismiss()
                    // Only the positive button syncs. Cancel just dismisses, and
                    // setCancelable(false) keeps back or outside taps from closing the dialog
                    // without a choice.
                    presenter?.syncCommonAddress(false)
                }.setCancelable(false).create().show(hostActivity.supportFragmentManager, "sync_dialog_close_tag")
    }

    override fun onClickToSet2(itemType: Int) {
        AddressLog.d(TAG, "onClickToSet() itemType== $itemType")
        // Passes false for a new selection, paired with the set-success message. The modify path
        // below passes true.
        presenter?.goToSelectPoi(hostActivity.activity, itemType, false, R.string.poi_one_address_set_success)
    }

    override fun onClickMenu2(itemType: Int) {
        AddressLog.d(TAG, "onClickMenu() itemType== $itemType")
        // Any item type other than 3 falls to the company strings. For example, 4 gives
        // revise_company_address and delete_company_address.
        val modifyHint = if (itemType == 3) {
            R.string.revise_home_address
        } else {
            R.string.revise_company_address
        }
        val deleteHint = if (itemType == 3) {
            R.string.delete_home_address
        } else {
            R.string.delete_company_address
        }
        ReviseMenuDialog.Builder()
                .setModifyText(modifyHint) // 修改操作提示
                .setDeleteText(deleteHint) // 删除操作提示
                .setListener(object : ReviseMenuDialog.Listener {
                    override fun onModify(dialog: DialogFragment) {
                        // Passes true to mark a modification of an existing address, with the
                        // modify-success message.
                        presenter?.goToSelectPoi(hostActivity.activity, itemType, true, R.string.poi_one_address_modify_success)
                        dialog.dismiss()
                    }

                    override fun onDelete(dialog: DialogFragment) {
                        // Deletion is keyed only by item type, so 3 deletes home and 4 deletes
                        // company in the presenter.
                        presenter?.deleteHomeCompany(itemType)
                        dialog.dismiss()
                    }
                })
                .build()
                .show(hostActivity.supportFragmentManager, "revise_home_company_tag")
    }
}
