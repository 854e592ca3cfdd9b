/*
 * Stores a card's expiry as month and year strings, both required and non-null.
 */
package com.webank.data.card.cardstatus

import androidx.annotation.Keep

@Keep
data class ExpirationDate(
    val month: String,
    val year: String
)
