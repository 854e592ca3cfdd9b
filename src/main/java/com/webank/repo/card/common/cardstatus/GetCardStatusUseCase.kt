package com.webank.repo.card.common.cardstatus

import com.webank.core.model.Result
import com.webank.data.card.cardstatus.CardStatusRemoteRepository
import com.webank.data.core.ApiRequestManager
import com.webank.data.core.store.StoreSecuredDataSource
import com.webank.domain.core.ApiRequestBaseUseCase
import com.webank.domain.core.toDomainResult
import com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository
import com.webank.repo.card.common.cardstatus.model.CardDetail
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class GetCardStatusUseCase @Inject constructor(
    private val apiRequestManager: ApiRequestManager,
    private val storeSecuredDataSource: StoreSecuredDataSource,
    private val cardStatusRemoteRepository: CardStatusRemoteRepository,
    private val featureFlagsRepository: FeatureFlagsRepository,
) : ApiRequestBaseUseCase() {

    /**
     * Set by each execute call just before it is read, so the false start value is not what gets
     * passed on.
     */
    private val virtualCardFeatureActive: MutableStateFlow<Boolean> = MutableStateFlow(false)

    suspend fun execute(filter: CardFilterEnum): Result<List<CardDetail>> {
        // A missing account id ends the call with userIdMissingError before any flag read or
        // network request.
        val accountId = storeSecuredDataSource.getString("account_id", null)
            ?: return Result.Failure(userIdMissingError)
        virtualCardFeatureActive.update {
            // first() suspends until the flag flow emits once, then takes that value.
            featureFlagsRepository.getFeatureFlag("IS_VIRTUAL_CARD_FEATURE_ACTIVE").first()
        }
        return retrieveCardStatus(filter, accountId, virtualCardFeatureActive.value)
    }

    private suspend fun retrieveCardStatus(
        filter: CardFilterEnum,
        accountId: String,
        isVirtualCardFeatureActive: Boolean,
    ): Result<List<CardDetail>> {
        val cardStatusResponse = apiRequestManager.readRestResponse("CARD_STATUS") {
            // The filter is sent as its enum constant name.
            cardStatusRemoteRepository.cardStatusApi.getCardStatus(
                accountId,
                filter.name,
            )
        }

        // An empty card list gives an empty result. With the flag off, cards without isPhysical
        // are dropped, so three cards with one physical give one CardDetail.
        return cardStatusResponse.toDomainResult { cardStatusRPLDto ->
            if (cardStatusRPLDto.cards.isEmpty()) {
                emptyList()
            } else if (!isVirtualCardFeatureActive) {
                cardStatusRPLDto.cards.filter { it.isPhysical }.map { it.toCardDetail() }
            } else {
                cardStatusRPLDto.cards.map { it.toCardDetail() }
            }
        }
    }
}
