/*
 * Wraps the single IBAN whose reachability is to be checked.
 */
package com.webank.data.payment.model

import androidx.annotation.Keep

@Keep
data class IbanReachabilityRequestDto(val iban: String)
