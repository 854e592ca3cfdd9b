/*
 * Fetches the user's savings accounts and maps each entry of the repository's livrets list into a
 * SavingAccount. Null entries stay null in the output rather than being dropped, so the output
 * lines up position by position with the repository's list.
 */
package com.webank.repo.savings.usecase

import com.webank.core.model.Result
import com.webank.data.savings.SavingsRepository
import com.webank.data.savings.SavingsRepositoryImpl
import com.webank.domain.core.mapResult
import com.webank.domain.core.mapper.Balance
import com.webank.repo.savings.model.SavingAccount
import javax.inject.Inject

class GetSavingsAccountsListUseCase @Inject constructor(repository: SavingsRepositoryImpl) {

    private val repository: SavingsRepository = repository

    suspend fun getSavingsAccountsList(): Result<List<SavingAccount?>> {
        return repository.getSavingsAccountsList().mapResult {
            // run on a null dto yields null, which is why the element type is nullable; for three
            // entries with the second one null, the output is [account, null, account].
            it.livrets.map { dto ->
                dto?.run {
                    // id, iban, status and type are copied as they are; only the balance is
                    // rebuilt from its own DTO.
                    SavingAccount(
                        id = id,
                        iban = iban,
                        status = status,
                        type = type,
                        balance = livretBalanceDto?.run {
                            // A missing balance DTO leaves balance null instead of failing
                            // the whole list.
                            Balance(amount, currency)
                        }
                    )
                }
            }
        }
    }
}
