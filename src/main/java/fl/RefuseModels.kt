/*
 * Plain mutable holders for the state-detection lists, with fields defaulting to null or zero.
 * RefuseItem rows carry an optional Detail, sub-items and a HeadInfo header, and RalbeRaItem
 * entries carry an optional Action.
 */
package fl

/**
 * 状态检测（拒单/高拒单状态）的列表数据。
 */
class RefuseModels {

    /** A state row: stateType (kind of state), time in ms, detail with label/price/url/content/icon. */
    class RefuseItem {
        var id: Int = 0
        var stateType: Int = 0
        var title: String? = null
        var subtitle: String? = null
        var time: Long = 0
        var detail: Detail? = null
        /**
         * May be null or empty; each SubItem carries its own title, content, price and link.
         */
        var subItems: List<SubItem>? = null
        var headInfo: HeadInfo? = null
    }

    class Detail {
        var label: String? = null
        var price: String? = null
        var url: String? = null
        var content: String? = null
        var icon: String? = null
    }

    class SubItem {
        var title: String? = null
        var content: String? = null
        var price: String? = null
        var url: String? = null
    }

    /** Card header: image and the colour its background fades from. */
    class HeadInfo {
        var imageUrl: String? = null
        /**
         * Kept as a string; turning it into a colour is left to whoever reads it.
         */
        var colorString: String? = null
    }

    /** A detection item: title, description and an optional action button. */
    class RalbeRaItem {
        var id: Int = 0
        var title: String? = null
        var desc: String? = null
        var action: Action? = null
    }

    class Action {
        var url: String? = null
        var buttonText: String? = null
    }
}
