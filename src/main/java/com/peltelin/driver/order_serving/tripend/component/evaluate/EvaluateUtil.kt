/*
 * Sends an evaluation option state to tracking: 1 is sent as 1, and any other value, such as 2 or
 * -1, is sent as 0.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import com.peltelin.driver.order_serving.ServingOmegaUtil

class EvaluateUtil {
    companion object{

        @JvmStatic
        fun setOptionState(optionState:Int){
            val option = when (optionState) {
                1 -> 1
                else -> 0
            }
            ServingOmegaUtil.sendOptionState(option)
        }
    }
}
