/*
 * Reachability result for an IBAN; bic and bankName may be null.
 */
package com.webank.data.payment.model

import androidx.annotation.Keep

@Keep
data class IbanReachabilityDto(
    val bic: String?,
    val bankName: String?,
    val isReachable : Boolean
)
