/*
 * Reads the account id from secured storage, fetches that account's card offer remotely, and maps
 * the response into a CardOffer. If no account id is stored, invoke returns a failure with
 * userIdMissingError and never calls the repository. Offer names are matched against OfferType
 * constant names exactly, and date strings are parsed as ZonedDateTime, so each must be in a
 * format that ZonedDateTime.parse accepts. When the response has no change request, every change
 * field is null.
 */
package com.webank.domain.core.offer

import com.webank.core.model.Result
import com.webank.data.account.detail.AccountDetailRemoteRepository
import com.webank.data.core.store.StoreSecuredDataSource
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.mapResult
import com.webank.domain.core.mapper.CardOffer
import com.webank.domain.core.mapper.OfferType
import org.threeten.bp.ZonedDateTime
import javax.inject.Inject

class RetrieveCardOfferUseCase @Inject constructor(
        private val accountDetailRepository: AccountDetailRemoteRepository,
        private val securedDataSource: StoreSecuredDataSource
) : BaseUseCase() {

    suspend operator fun invoke(): Result<CardOffer> = securedDataSource.getString("account_id", null)
        ?.let { retrieveCardOffer(it) } ?: Result.Failure(userIdMissingError)

    suspend fun retrieveCardOffer(accountId: String): Result<CardOffer> {
        return accountDetailRepository.fetchCardOffer(accountId)
                .mapResult { dto ->
                    // Offer names that match no known type map to UNKNOWN for the current offer only
                    val type = OfferType.values().find { it.name == dto.actualOffer } ?: OfferType.UNKNOWN
                    val activationDate = dto.offerActivationDate?.let { ZonedDateTime.parse(it) }
                    // Unlike the current offer, the requested offer has no UNKNOWN fallback, so a
                    // missing or unmatched newOffer leaves newType null.
                    val newType = OfferType.values().find { it.name == dto.offerChangeRequest?.newOffer }
                    val appliedDate = dto.offerChangeRequest?.offerChangedAppliedDate?.let { ZonedDateTime.parse(it) }
                    val immediateActivation = dto.offerChangeRequest?.immediateActivation
                    CardOffer(type, activationDate, newType, appliedDate, immediateActivation)
                }
    }
}
