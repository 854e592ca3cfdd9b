/*
 * Fetches the user's current accounts from the remote bank account repository, caches the first
 * account's id, number and IBAN in the secured store, and maps each returned account into a domain
 * Account with its access status and expiration date. execute gates this behind a stored user
 * UUID, while retrieveCurrentAccount can be called directly without that check.
 */
package com.webank.domain.core

import com.webank.core.model.Result
import com.webank.data.account.AccountAccessStatusResponse
import com.webank.data.account.bankaccount.BankAccountRemoteRepository
import com.webank.data.core.store.StoreSecuredDataSource
import com.webank.domain.core.mapper.Account
import com.webank.domain.core.mapper.AccountAccessStatus
import com.webank.domain.core.mapper.CustomerAccess
import com.webank.domain.user.LocalUserRepository

import javax.inject.Inject

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class RetrieveCurrentAccountUseCase @Inject constructor(
    private val bankAccountRemoteRepository: BankAccountRemoteRepository,
    private val localUserRepository: LocalUserRepository,
    private val storeSecuredDataSource: StoreSecuredDataSource,
) : BaseUseCase() {

    suspend fun execute(): Result<List<Account>> {
        // Without a stored user UUID the remote call is never made, and the failure carries
        // userIdMissingError.
        localUserRepository.getUserUuid() ?: return Result.Failure(userIdMissingError)
        return retrieveCurrentAccount() ?: return Result.Failure(userIdMissingError)
    }

    suspend fun retrieveCurrentAccount(): Result<List<Account>> {
        return bankAccountRemoteRepository.retrieveCurrentAccounts().convertResult {

            // Runs only for a successful response. The first account's id, number and IBAN are
            // stored before mapping, when there is one, so they always describe the first account
            // even when several are returned.
            it.accountList.firstOrNull()?.let { first ->
                storeSecuredDataSource.putString(KEY_ACCOUNT_ID, first.id)
                val value = first.accountNumber
                storeSecuredDataSource.putString(KEY_ACCOUNT_CURRENT_NUMBER, value)
                storeSecuredDataSource.putString(KEY_IBAN_NUMBER, first.iban)
            }

           // Produces one Account per DTO, in the same order, so an empty list yields an empty
           // list.
           it.accountList.map { accountDto ->

                val status = when (accountDto.access?.status) {
                    // A null access block, or any status other than these two, maps to UNKNOWN.
                    AccountAccessStatusResponse.ACTIVE -> AccountAccessStatus.ACTIVE
                    AccountAccessStatusResponse.AWAITING_PAYMENT -> AccountAccessStatus.AWAITING_PAYMENT
                    else -> AccountAccessStatus.UNKNOWN
                }

                // When the DTO has no access block, access is null. An expiration string must be
                // an ISO date-time with an offset; it is cut down to its date, dropping time and
                // offset, and a malformed string throws.
                Account(
                    iban = accountDto.iban,
                    accountNumber = accountDto.accountNumber,
                    access = accountDto.access?.let { customerAccessDto ->

                        CustomerAccess(
                            status = status,
                            expirationDate = customerAccessDto.expirationDate?.let { date ->
                                LocalDate.parse(date, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                            }
                        )
                    }
                )
            }
        }
    }
}
