package com.webank.repo.card.pincode.inapp

import com.webank.core.model.Result
import com.webank.data.card.pincode.PinCodeRetrievalRemoteRepository
import com.webank.data.card.pincode.PinCodeRetrievalRepository
import com.webank.domain.core.toDomainModel
import com.webank.repo.card.model.PinCodeInApp
import javax.inject.Inject

class RetrievePinCodeInAppUseCase @Inject constructor(
    remoteRepository: PinCodeRetrievalRemoteRepository
) {

    /**
     * Typed as the repository interface while the injected object is the remote implementation, so
     * the call goes through the interface.
     */
    private val repository: PinCodeRetrievalRepository = remoteRepository

    suspend fun retrievePinCodeInApp(cardId: String): Result<PinCodeInApp> {
        val result = repository.retrievePinCodeInApp(cardId)
        return toDomainModel(result) {
            PinCodeInApp(it.hostUrl, it.token, it.signature)
        }
    }

}
