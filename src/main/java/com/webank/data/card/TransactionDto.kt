/*
 * Wraps a list of TransactionCardDto entries, which may be empty.
 */
package com.webank.data.card

import androidx.annotation.Keep

@Keep
data class TransactionDto(
    val transactions: List<TransactionCardDto>,
)
