package com.webank.repo.card.nfc

import com.webank.core.model.Result
import com.webank.data.card.nfc.NfcCardRemoteRepositoryImpl
import com.webank.data.card.nfc.NfcCardRepository
import com.webank.domain.core.BaseUseCase
import com.webank.domain.core.convertResult
import com.webank.repo.card.model.ChangeNfcStateCard
import javax.inject.Inject

/**
 * Use case to unlock the NFC functionality of a card.
 *
 * @property repository An instance of [NfcCardRepository] used to perform NFC card operations.
 */
class UnlockNfcCardUseCase @Inject constructor(
    repository: NfcCardRemoteRepositoryImpl
): BaseUseCase() {

    /**
     * Only NfcCardRepository methods are reachable here, even though the concrete implementation
     * is injected.
     */
    private val repository: NfcCardRepository = repository

    /**
     * Executes the use case to unlock the NFC state of a card.
     *
     * Invokes the repository method to unlock the NFC feature, and returns
     * the result encapsulated in a [ChangeNfcStateCard] object.
     *
     * @param cardId The unique identifier of the card to unlock.
     * @param pin The PIN sent with the unlock request.
     *
     * @return [Result] containing a [ChangeNfcStateCard] object.
     */
    suspend fun unlock(cardId: String, pin: String): Result<ChangeNfcStateCard> {
        // The PIN is passed through unchanged. The new state comes from the response's options
        // value rather than a fixed true.
        return repository
            .unlockNfcCard(cardId, pin)
            .convertResult { data ->
                ChangeNfcStateCard(
                    options = data.options
                )
            }
    }
}
