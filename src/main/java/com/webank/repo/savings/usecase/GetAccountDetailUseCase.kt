/*
 * Loads one savings account by id from the savings repository and maps the response, including its
 * nested balance and owner objects, into the domain SavingAccountDetail returned inside a Result.
 */
package com.webank.repo.savings.usecase

import com.webank.core.model.Result
import com.webank.data.savings.SavingsRepository
import com.webank.data.savings.SavingsRepositoryImpl
import com.webank.domain.core.toDomainResult
import com.webank.repo.savings.model.SavingAccountDetail
import com.webank.repo.savings.model.SavingAccountOwner
import com.webank.repo.savings.model.SavingsBalance
import javax.inject.Inject

class GetAccountDetailUseCase @Inject constructor(
    repository: SavingsRepositoryImpl,
) {
    /**
     * The injected implementation is stored under the SavingsRepository interface type, so only
     * interface methods can be called on it.
     */
    private val repository: SavingsRepository = repository

    /**
     * The account is loaded through getAccountDetail; only a successful response is mapped to the
     * domain model.
     */
    suspend operator fun invoke(id: String): Result<SavingAccountDetail> =
        repository.getAccountDetail(id = id).toDomainResult { accountDetailResponse ->
            with(accountDetailResponse) {
                // Inside with, the plain names resolve to the response's properties, but id needs
                // this. because the function parameter id would otherwise win. A null iban becomes
                // an empty string, and the other fields are copied unchanged.
                SavingAccountDetail(
                    id = this.id,
                    iban = iban ?: "",
                    status = status,
                    rib = rib,
                    accountNumber = accountNumber,
                    balance = with(balance) {
                        // Each nested with rebinds the receiver, so amount and currency here are
                        // read from the balance object, not from the outer response.
                        SavingsBalance(
                            amount = amount,
                            currency = currency,
                        )
                    },
                    accountOwner = with(accountOwner) {
                        SavingAccountOwner(
                            firstname = firstname,
                            lastname = lastname,
                        )
                    },
                    thresholdAmount = thresholdAmount,
                )
            }
        }
}
