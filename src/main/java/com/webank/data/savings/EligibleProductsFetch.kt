/*
 * Exposes the savings API's eligible-products request as a suspending callable object.
 */
package com.webank.data.savings

private class EligibleProductsFetch(
    private val repository: SavingsRepositoryImpl
) {
    suspend operator fun invoke() =
        repository.savingsApiService.getEligibleProducts()
}
