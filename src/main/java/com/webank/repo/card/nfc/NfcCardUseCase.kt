package com.webank.repo.card.nfc

import com.webank.core.model.Result
import com.webank.data.card.nfc.NfcCardRemoteRepositoryImpl
import com.webank.data.card.nfc.NfcCardRepository
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.convertResult
import com.webank.repo.card.model.NfcCard
import javax.inject.Inject

/**
 * Use case to fetch the state of the NFC card.
 *
 * @property repository An instance of [NfcCardRepository] used to fetch NFC card data.
 */
class NfcCardUseCase @Inject constructor(
    repository: NfcCardRemoteRepositoryImpl,
): BaseUseCase() {

    /**
     * Only NfcCardRepository methods are reachable here, even though the concrete implementation
     * is injected.
     */
    private val repository: NfcCardRepository = repository

    /**
     * Executes the use case to fetch the NFC state of a card.
     *
     * @param cardId The unique identifier of the card for which NFC status is requested.
     * @return [Result] containing an [NfcCard] object, indicating whether NFC is activated.
     */
    suspend fun fetch(cardId: String): Result<NfcCard> {
        // The NFC flag is copied straight from the repository data, with no default applied here.
        return repository
            .getNfcCardState(cardId)
            .convertResult { data ->
                NfcCard(
                    isNfcActivated = data.isNfcActivated
                )
            }
    }
}
