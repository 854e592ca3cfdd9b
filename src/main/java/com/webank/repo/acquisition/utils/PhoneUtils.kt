/*
 * Contract for checking a phone number against a country code and rewriting it in E.164 form.
 */
package com.webank.repo.acquisition.utils

import io.michaelrocks.libphonenumber.android.NumberParseException

interface PhoneUtils {
    @Throws(NumberParseException::class)
    fun validatePhoneNumber(phoneNumber: String, countryCode: String): PhoneValidationStatus

    fun formatToE164(
        phoneNumber: String,
        countryCode: String,
    ): String
}
