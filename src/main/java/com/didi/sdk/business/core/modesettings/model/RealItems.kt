package com.didi.sdk.business.core.modesettings.model

/** The destination-level choices of the mode settings page. */
class RealItems {
    /** One level: its title, its description and whether it is the one selected (1). */
    class IsDirect(var title: String? = null, var desc: String? = null, var selected: Int = 0)
}
