/*
 * Maps a transaction-list DTO to a TransactionResponse by turning each network transaction into a
 * TransactionCard in the same order. Each amount is rebuilt as a domain Amount from its value and
 * currency.
 */
package com.webank.repo.card.transaction.list.usecase

import com.webank.data.card.TransactionDto
import com.webank.repo.card.model.Amount
import com.webank.repo.card.model.TransactionCard
import com.webank.repo.card.model.TransactionResponse

internal object TransactionListMapper : (TransactionDto) -> TransactionResponse {
    override fun invoke(modelNetwork: TransactionDto): TransactionResponse {
        // An empty transactions list gives a response with an empty list.
        return TransactionResponse(
            modelNetwork.transactions.map { tx ->
                TransactionCard(
                    tx.transactionId,
                    Amount(tx.amount.value, tx.amount.currency),
                    tx.transactionDate,
                    tx.merchant
                )
            }
        )
    }
}
