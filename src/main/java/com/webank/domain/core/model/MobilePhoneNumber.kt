/*
 * Immutable phone number; countryDialingCode is optional and defaults to null.
 */
package com.webank.domain.core.model

import androidx.annotation.Keep

@Keep
data class MobilePhoneNumber(
    val countryCode: String,
    val number: String,
    val countryDialingCode: String? = null
)
