/*
 * Internal contract for a card's NFC control: locking, unlocking with a token, and reading the
 * current NFC state.
 */
package com.webank.data.card.nfc

import com.webank.data.card.ChangeNfcStateCardDto
import com.webank.data.card.NfcCardDto
import com.webank.utils.model.Result

internal interface NfcCardRepository {

    suspend fun lockNfcCard(cardId: String): Result<ChangeNfcStateCardDto>

    suspend fun unlockNfcCard(cardId: String, token: String): Result<ChangeNfcStateCardDto>

    suspend fun getNfcCardState(cardId: String): Result<NfcCardDto>

}
