/*
 * Postal address value type; @Keep stops code shrinking from renaming or removing it.
 */
package com.webank.data.customer

import androidx.annotation.Keep

@Keep
data class Address(
    val streetAndNumber: String,
    val city: String,
    val countryCode: String,
    val postCode: String,
)
