/*
 * Wraps one transaction ID string in a data class compared by value.
 */
package com.webank.repo.card.model

data class TreatedTransaction(
    val transactionId: String
)
