/*
 * Wraps a card id in a one-entry map under the key cardId.
 */
package com.webank.ui.card

internal fun buildCardIdPayload(cardId: String): HashMap<String, String> =
    hashMapOf("cardId" to cardId)
