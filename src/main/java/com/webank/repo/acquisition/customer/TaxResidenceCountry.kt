/*
 * A tax residence entry copied field by field from the DTO; taxNumber may be null.
 */
package com.webank.repo.acquisition.customer

import androidx.annotation.Keep

@Keep
data class TaxResidenceCountry(
    val cityName: String,
    val countryCode: String,
    val taxNumber: String?
)
