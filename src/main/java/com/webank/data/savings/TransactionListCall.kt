/*
 * Holds fixed transaction-list query parameters and sends the savings API request each time it is
 * invoked.
 */
package com.webank.data.savings

private class TransactionListCall(
    private val repository: SavingsRepositoryImpl,
    private val savingsId: String,
    private val dateBegin: String,
    private val page: Int,
    private val dateEnd: String
) {
    /**
     * Must be called from a coroutine or another suspend function.
     */
    suspend operator fun invoke() = repository.savingsApiService
        .getTransactionList(savingsId, dateBegin, page, dateEnd)
}
