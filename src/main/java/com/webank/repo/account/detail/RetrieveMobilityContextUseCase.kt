/*
 * Fetches an account's mobility context from the remote account detail repository and turns the
 * response into the domain MobilityContext through mapResult.
 */
package com.webank.repo.account.detail

import com.webank.core.model.Result
import com.webank.data.account.detail.AccountDetailRemoteRepository
import com.webank.data.core.store.StoreSecuredDataSource
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.mapResult
import com.webank.domain.core.mapper.MobilityContext
import javax.inject.Inject

class RetrieveMobilityContextUseCase @Inject constructor(
    private val remoteRepository: AccountDetailRemoteRepository,
    val sharedPreferences: StoreSecuredDataSource
): BaseUseCase() {

    /**
     * Only the response's mobilityContext field is kept. The accountId is passed to the repository
     * unchanged.
     */
    suspend fun retrieveMobilityContext(accountId: String): Result<MobilityContext> =
        remoteRepository.fetchMobilityContext(accountId)
            .mapResult { MobilityContext(it.mobilityContext) }

}
