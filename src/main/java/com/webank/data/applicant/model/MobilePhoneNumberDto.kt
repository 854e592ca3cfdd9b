/*
 * Same fields as MobilePhoneNumberAltDto; only countryDialingCode may be omitted or null.
 */
package com.webank.data.applicant.model

import androidx.annotation.Keep

@Keep
data class MobilePhoneNumberDto (
    val countryCode: String,
    val number: String,
    val countryDialingCode: String? = null
)
