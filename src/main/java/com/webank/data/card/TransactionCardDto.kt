/*
 * Describes one card transaction: ID, an AmountDto amount, the date as an unparsed string, and the
 * merchant.
 */
package com.webank.data.card

import androidx.annotation.Keep

@Keep
data class TransactionCardDto(
    val transactionId: String,
    val amount: AmountDto,
    val transactionDate: String,
    val merchant: String,
)
