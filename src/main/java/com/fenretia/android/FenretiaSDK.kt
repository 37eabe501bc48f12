package com.fenretia.android

import java.util.UUID

object FenretiaSDK {
    /**
     * A fresh reference on each call, so no two payments share one.
     */
    fun getMerchantReferenceNumber(): String = UUID.randomUUID().toString()
}
