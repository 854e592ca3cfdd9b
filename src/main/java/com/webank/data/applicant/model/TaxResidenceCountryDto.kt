/*
 * Pairs a country code and city name with a tax number that may be null.
 */
package com.webank.data.applicant.model

import androidx.annotation.Keep

@Keep
data class TaxResidenceCountryDto(
    val countryCode: String,
    val taxNumber: String?,
    val cityName: String
)
