package com.webank.repo.card.nfc

import com.webank.core.model.Result
import com.webank.data.card.nfc.NfcCardRemoteRepositoryImpl
import com.webank.data.card.nfc.NfcCardRepository
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.convertResult
import com.webank.repo.card.model.ChangeNfcStateCard
import javax.inject.Inject

/**
 * Use case to lock the NFC functionality of a card.
 *
 * @property repository An instance of [NfcCardRepository] used for performing NFC card operations.
 */
class LockNfcCardUseCase @Inject constructor(
    repository: NfcCardRemoteRepositoryImpl
): BaseUseCase() {

    /**
     * The constructor asks for the concrete implementation, but only NfcCardRepository methods are
     * reachable through this field.
     */
    private val repository: NfcCardRepository = repository

    /**
     * Executes the use case to lock the NFC state of a card.
     *
     * Calls the repository to perform the operation, and maps the result to
     * a [ChangeNfcStateCard] object.
     *
     * @param cardId The unique identifier of the card to lock.
     *
     * @return [Result] wrapping a [ChangeNfcStateCard] object.
     */
    suspend fun lock(cardId: String): Result<ChangeNfcStateCard> {
        // The new state is read from the response's options value rather than set to false, so it
        // reports what the response says.
        return repository
            .lockNfcCard(cardId)
            .convertResult { data ->
                ChangeNfcStateCard(
                    options = data.options
                )
            }
    }
}
