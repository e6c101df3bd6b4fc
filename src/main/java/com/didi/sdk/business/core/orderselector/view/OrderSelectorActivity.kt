/*
 * Builds the order selector screen from a view binding: a back button, a tab bar filled from
 * OrderTabs.tabTypes(), and a container for the selected tab's fragment. Selecting a tab first
 * refreshes that tab's holder from the view-model factory, then puts the tab's fragment into the
 * container.
 */
package com.didi.sdk.business.core.orderselector.view

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.orderselector.R
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import orderselector.tabs.OrderTabs
import orderselector.ui.OrderChooserBinding

/**
 * 选单页：顶部页签，下方为当前页签的订单列表
 */
class OrderSelectorActivity : FragmentActivity() {

    /** 页签的数据持有者，切到该页签时刷新 */
    interface OrderSelectorHolder {
        fun refresh()
    }

    private val fragmentFactory = OrderSelectorFragmentFactory()
    private val viewModelFactory = OrderSelectorViewModelFactory()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = OrderChooserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener { finish() }
        val tabTypes = OrderTabs.tabTypes()
        // The listener is attached before the tabs are added, so a selection made while they are
        // being added also reaches showTab; position indexes the same tabTypes list.
        binding.tabBar.addOnTabSelectedListener { position -> showTab(tabTypes[position]) }
        tabTypes.forEach { binding.tabBar.addTab(binding.tabBar.newTab().setText(getString(it.titleRes))) }
    }

    private fun showTab(tabType: OrderTabType) {
        viewModelFactory.createViewModel(tabType, this)?.refresh()
        val fragment = fragmentFactory.createFragment(tabType) ?: return
        fragmentManager.beginTransaction().replace(R.id.viewPager, fragment).commit()
    }
}
