package com.didi.sdk.business.core.modesettings.model

/** The county-order setting of the mode settings page. */
class CountyOrder {
    /** A region of the county-order switch; a hidden region is folded into one row with its title. */
    class CountyRegion(var isHidden: Boolean = false, var info: Info? = null)

    /** The fold row's title and the page its tap opens. */
    class Info(var title: String? = null, var url: String? = null)
}
