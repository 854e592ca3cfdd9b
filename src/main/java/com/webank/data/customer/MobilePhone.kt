/*
 * Holds a phone number, its country code and an optional dialing code.
 */
package com.webank.data.customer

import androidx.annotation.Keep

@Keep
data class MobilePhone(
    val number: String,
    val countryCode: String,
    val countryDialingCode: String?,
)
