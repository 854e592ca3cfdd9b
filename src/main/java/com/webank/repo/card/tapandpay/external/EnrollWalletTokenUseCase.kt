/*
 * Sends enrollment data for a card to the wallet verification repository and wraps the returned
 * card id in a TokenizeResult.
 */
package com.webank.repo.card.tapandpay.external

import com.webank.core.model.Result
import com.webank.data.card.tapandpay.external.WalletCardVerificationRepository
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.toDomainModel
import com.webank.repo.card.model.TokenizeResult
import javax.inject.Inject

class EnrollWalletTokenUseCase @Inject constructor(
    private val repository: WalletCardVerificationRepository
) : BaseUseCase() {

    suspend fun enrollWalletToken(cardId: String, enrollmentData: String): Result<TokenizeResult> {
        val result = repository.enrollWalletToken(cardId, enrollmentData)
        return toDomainModel(result) {
            // A null card id in the response becomes an empty string, so TokenizeResult never
            // receives null.
            TokenizeResult(it.cardId ?: "")
        }
    }
}
