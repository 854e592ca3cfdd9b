/*
 * Birth details, with the date held as a plain string rather than a parsed date.
 */
package com.webank.data.customer

import androidx.annotation.Keep

@Keep
data class BirthInfo(
    val date: String,
    val areaCode: String,
    val city: String,
    val countryCode: String,
)
