/*
 * Mobile number with required country code and number; dialing code optional, defaulting to null.
 */
package com.webank.data.applicant.model

import androidx.annotation.Keep

@Keep
data class MobilePhoneNumberAltDto (
    val countryCode: String,
    val number: String,
    val countryDialingCode: String? = null
)
