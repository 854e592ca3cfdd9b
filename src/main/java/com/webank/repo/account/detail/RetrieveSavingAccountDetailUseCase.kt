/*
 * Loads a savings account's details from the savings repository and maps them onto the shared
 * AccountDetail domain model. This lets callers that depend on RetrieveAccountDetail get savings
 * accounts the same way as other accounts. The injected implementation is only used through the
 * SavingsRepository interface.
 */
package com.webank.repo.account.detail

import com.webank.core.model.Result
import com.webank.data.savings.SavingsRepository
import com.webank.data.savings.SavingsRepositoryImpl
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.mapResult
import com.webank.domain.core.mapper.AccountDetail
import com.webank.domain.core.mapper.AccountOwner
import com.webank.domain.core.mapper.Balance
import javax.inject.Inject

class RetrieveSavingAccountDetailUseCase @Inject constructor(
    savingsRepository: SavingsRepositoryImpl
) : BaseUseCase(), RetrieveAccountDetail {

    /**
     * The injected implementation is held under the interface type, so every call below goes
     * through SavingsRepository.
     */
    private val savingsRepository: SavingsRepository = savingsRepository

    /**
     * The id, rib, accountNumber and thresholdAmount are copied unchanged. The balance amount is
     * turned into text with toString, while its currency is kept as is.
     */
    override suspend fun getAccountDetail(accountId: String): Result<AccountDetail> =
        savingsRepository.getAccountDetail(accountId)
            .mapResult { accountDetail ->
                accountDetail.run {
                    // bic and accountType are always empty strings here, and a null iban or owner
                    // name becomes an empty string.
                    AccountDetail(
                        id = id,
                        iban = iban ?: "",
                        rib = rib,
                        bic = "",
                        accountNumber = accountNumber,
                        balance = balance.run { Balance(amount.toString(), currency) },
                        accountType = "",
                        accountOwner = AccountOwner(
                            firstName = accountOwner.firstname ?: "",
                            lastName = accountOwner.lastname ?: ""
                        ),
                        thresholdAmount = thresholdAmount
                    )
                }
            }

}
