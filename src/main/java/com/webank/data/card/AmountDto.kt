/*
 * Money amount held as text, paired with its currency string.
 */
package com.webank.data.card

import androidx.annotation.Keep

@Keep
data class AmountDto(
    val value: String,
    val currency: String,
)
