/*
 * Carries an amount and its currency, with the amount kept as text.
 */
package com.webank.data.payment.model

import androidx.annotation.Keep

@Keep
data class TransferAmountDto(
    val amount: String,
    val currency: String
)
