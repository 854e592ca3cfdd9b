/*
 * Controls a card's NFC capability by locking it, unlocking it and reading its state. Each call
 * goes through ApiRequestManager, which wraps the service response in a Result under its own
 * operation label. Locking and reading the state use the card actions service. Unlocking alone
 * takes a token and goes to the sensitive service.
 */
package com.webank.data.card.nfc

import com.webank.data.card.CardActionsApiService
import com.webank.data.card.ChangeNfcStateCardDto
import com.webank.data.card.NfcCardDto
import com.webank.data.card.SensitiveCardApiService
import com.webank.data.core.ApiRequestManager
import com.webank.utils.model.Result

import javax.inject.Inject

class NfcCardRemoteRepositoryImpl @Inject constructor(
    private val cardActionsApiService: CardActionsApiService,
    private val sensitiveCardApiService: SensitiveCardApiService,
    private val apiRequestManager: ApiRequestManager,
) : NfcCardRepository {

    override suspend fun lockNfcCard(cardId: String): Result<ChangeNfcStateCardDto> = apiRequestManager.readRestResponse("Nfc_Card_lock") {
        cardActionsApiService.lockNfcCard(cardId)
    }

    override suspend fun unlockNfcCard(cardId: String, token: String): Result<ChangeNfcStateCardDto> = apiRequestManager.readRestResponse("Nfc_Card_unlock") {
        // The Bearer prefix is added here, so the token passed in must be raw.
        sensitiveCardApiService.unlockNfcCard(cardId, "Bearer $token")
    }

    override suspend fun getNfcCardState(cardId: String): Result<NfcCardDto> = apiRequestManager.readRestResponse("Nfc_Card_state") {
        cardActionsApiService.checkNfcCard(cardId)
    }

}
