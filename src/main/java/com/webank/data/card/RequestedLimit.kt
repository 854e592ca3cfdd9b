/*
 * Amount and currency of a requested limit, both kept as strings.
 */
package com.webank.data.card

import androidx.annotation.Keep

@Keep
data class RequestedLimit(
    val value: String,
    val currency: String
)
