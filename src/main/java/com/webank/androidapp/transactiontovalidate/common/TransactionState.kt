/*
 * The states of the recent-transaction screen: loading until the first result, an error carrying a
 * label and code, or the formatted transaction.
 */
package com.webank.androidapp.transactiontovalidate.common

import com.webank.repo.card.model.TransactionCard

sealed class TransactionState {
    object LoadingTransaction : TransactionState()
    data class TransactionError(val label: String, val code: String) : TransactionState()
    data class TransactionSuccess(
        val recentTransaction: TransactionCard
    ) : TransactionState()
}
