/*
 * Holds a mobile number with its country code and an optional dialing code.
 */
package com.webank.repo.acquisition.applicant.model

import androidx.annotation.Keep

/**
 * Keeps the class from being removed or renamed during code shrinking.
 */
@Keep
data class MobilePhoneNumberAlt(
    val countryCode: String,
    val number: String,
    val countryDialingCode: String? = null,
)
