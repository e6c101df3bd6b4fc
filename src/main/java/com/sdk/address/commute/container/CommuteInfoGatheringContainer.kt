/*
 * Extends the base address container so its explanation area also shows the commute info-gathering
 * layout, placed after whatever the base class adds.
 */
package com.sdk.address.commute.container

import android.view.LayoutInflater
import android.widget.LinearLayout

import com.sdk.address.R
import com.sdk.poibase.AddressParam

import host.AddressHost

class CommuteInfoGatheringContainer(hostActivity: AddressHost.HostActivity) : AddressContainerBase(hostActivity){

    override fun inflateExplainView(
        inflate: LayoutInflater,
        parent: LinearLayout,
        addressParam: AddressParam<*, *>
    ) {
        super.inflateExplainView(inflate, parent, addressParam)
        // Passing parent as root attaches the view to it, so it lands after the base views.
        inflate.inflate(R.layout.commute_container_info_gathering_explain, parent)
    }
}
