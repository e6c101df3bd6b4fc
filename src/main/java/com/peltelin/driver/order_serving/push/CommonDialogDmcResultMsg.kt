/*
 * Gives read-only access to the push's fields. getOrderIds never returns null and gives an empty
 * list when oids is missing, while content may be null.
 */
package com.peltelin.driver.order_serving.push

/** Push 991008: a dialog for some orders; type 1 is the pickup dialog, content its JSON model. */
class CommonDialogDmcResultMsg {
    private var oids: List<String>? = null
    private var type: Int = 0
    private var content: String? = null

    fun getOrderIds(): List<String> = oids ?: emptyList()

    fun getType(): Int = type

    fun getContent(): String? = content

    /**
     * toString leaves out content.
     */
    override fun toString() = "CommonDialogDmcResultMsg(oids=$oids, type=$type)"
}
