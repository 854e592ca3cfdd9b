/*
 * Pairs a residential address with a flag and an optional postal address.
 */
package com.webank.data.applicant.model

import androidx.annotation.Keep

@Keep
data class AddressInfoDto(
    val residentialAddress: AddressDto,
    val isSamePostalAddress: Boolean,
    val postalAddress: AddressDto? = null
)
