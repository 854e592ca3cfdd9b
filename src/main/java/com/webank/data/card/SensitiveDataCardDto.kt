/*
 * Groups three separate iframe strings, one each for the card number, CVV and expiration date.
 */
package com.webank.data.card

import androidx.annotation.Keep

@Keep
data class SensitiveDataCardDto(
    val panIframe: String,
    val cvvIframe: String,
    val expirationDateIframe: String,
)
