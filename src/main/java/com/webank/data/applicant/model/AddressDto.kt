/*
 * Holds one postal address; only the extra address line may be absent.
 */
package com.webank.data.applicant.model

import androidx.annotation.Keep

@Keep
data class AddressDto(
    val streetAndNumber: String,
    val city: String,
    val postCode: String,
    val countryCode: String,
    val additionalAddress: String? = null
)
