/*
 * Asks the wallet verification repository whether a card can be enrolled for a wallet token and
 * maps the reply into CheckTokenInAppVerification with the flag and card detail.
 */
package com.webank.repo.card.tapandpay.external

import com.webank.core.model.Result
import com.webank.data.card.tapandpay.external.WalletCardVerificationRepository
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.toDomainModel
import com.webank.repo.card.common.cardstatus.toCardDetail
import com.webank.repo.card.model.CheckTokenInAppVerification
import javax.inject.Inject

class CheckWalletTokenEnrollmentUseCase @Inject constructor(
    private val repository: WalletCardVerificationRepository
) : BaseUseCase() {

    suspend fun checkWalletTokenEnrollment(cardId: String): Result<CheckTokenInAppVerification> {
        val result = repository.checkWalletTokenEnrollment(cardId)
        return toDomainModel(result) { response ->
            val cardDetail = response.card?.toCardDetail()
            val canBeEnrolled = response.canBeEnrolled

            CheckTokenInAppVerification(
                canBeEnrolled = canBeEnrolled,
                card = cardDetail
            )
        }
    }
}
