/*
 * Carries the id of the transaction that validateTransaction acted on.
 */
package com.webank.data.card

import androidx.annotation.Keep

@Keep
data class RefuseOrValidateTransactionDto(
    val transactionId: String
)
