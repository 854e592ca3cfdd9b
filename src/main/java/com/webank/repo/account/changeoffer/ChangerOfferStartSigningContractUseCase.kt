package com.webank.repo.account.changeoffer

import com.webank.core.model.Result
import com.webank.data.account.changeoffer.ChangeOfferRemoteRepository
import com.webank.data.account.changeoffer.ChangeOfferRepository
import com.webank.data.account.detail.OfferChangeRequestDto
import com.webank.domain.core.convert
import com.webank.domain.core.offer.ESigningSession
import com.webank.domain.core.offer.toESigningSession
import javax.inject.Inject

/**
 * Use case responsible of starting the eSigning for offer change for the user
 *
 * @property changeOfferRemoteRepository remote repository
 * @property changeOfferRepository the remote repository seen through its [ChangeOfferRepository] interface
 */
class ChangerOfferStartSigningContractUseCase @Inject constructor(
    changeOfferRemoteRepository: ChangeOfferRemoteRepository
) {

    /**
     * The concrete remote repository is injected, yet only its ChangeOfferRepository interface is
     * kept, so this class depends solely on members declared by that interface, such as
     * startSigningContract.
     */
    private val changeOfferRepository: ChangeOfferRepository = changeOfferRemoteRepository

    /**
     * Start the eSigning for offer change for the user, to [newOffer], activated now or after the delay
     */
    suspend fun startSigning(newOffer: String, immediateActivation: Boolean): Result<ESigningSession> =
        // Make the remote request to start the offer change eSigning
        convert(changeOfferRepository.startSigningContract(
            OfferChangeRequestDto(newOffer, null, immediateActivation, null, null, null)
        )) { it.toESigningSession() }
}
