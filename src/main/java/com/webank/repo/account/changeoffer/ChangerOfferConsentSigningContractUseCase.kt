package com.webank.repo.account.changeoffer

import com.webank.core.model.Result
import com.webank.data.account.changeoffer.ChangeOfferRemoteRepository
import com.webank.data.account.changeoffer.ChangeOfferRepository
import com.webank.domain.core.convert
import com.webank.domain.core.offer.ESigningSession
import com.webank.domain.core.offer.toESigningSession
import javax.inject.Inject

/**
 * Use case responsible of requesting an eSigning to change the offer for the user
 *
 * @property changeOfferRemoteRepository remote repository
 * @property changeOfferRepository the remote repository seen through its [ChangeOfferRepository] interface
 */
class ChangerOfferConsentSigningContractUseCase @Inject constructor(
    changeOfferRemoteRepository: ChangeOfferRemoteRepository
) {

    /**
     * Injected as the concrete remote repository but kept only as its ChangeOfferRepository
     * interface, so this use case relies on that contract alone.
     */
    private val changeOfferRepository: ChangeOfferRepository = changeOfferRemoteRepository

    /**
     * Request an eSigning to change the offer for the user
     */
    suspend fun requestConsentSigning(): Result<ESigningSession> =
        convert(changeOfferRepository.consentSigningContract()) {
            // Applied to the remote signing payload to produce the domain session returned to
            // callers.
            it.toESigningSession()
        }
}
