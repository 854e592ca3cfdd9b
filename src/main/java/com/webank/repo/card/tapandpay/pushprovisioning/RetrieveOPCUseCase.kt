package com.webank.repo.card.tapandpay.pushprovisioning

import com.webank.core.model.Result
import com.webank.data.card.tapandpay.internal.PushProvisioningRemoteRepositoryImpl
import com.webank.data.card.tapandpay.internal.PushProvisioningRepository
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.toDomain
import com.webank.repo.card.model.PushProvisioning
import javax.inject.Inject

class RetrieveOPCUseCase @Inject constructor(
    remoteRepository: PushProvisioningRemoteRepositoryImpl
) : BaseUseCase() {
    /**
     * Holds the injected implementation under its interface type, so the use case only calls
     * members that the interface declares.
     */
    private val repository: PushProvisioningRepository = remoteRepository

    suspend fun retrieveOpc(cardId: String, deviceId: String): Result<PushProvisioning> {
        return repository.getOpc(cardId, deviceId) toDomain PushProvisioningMapper
    }
}
