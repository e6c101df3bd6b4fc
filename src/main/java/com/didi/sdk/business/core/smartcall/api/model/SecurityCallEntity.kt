package com.didi.sdk.business.core.smartcall.api.model

/** A call between driver and passenger that goes through the security (number-masking) line. */
class SecurityCallEntity(val orderId: String?, val calleeRole: Int, val phone: String?)
