package com.webank.repo.card.model

/**
 * Generic data to map for update state of the nfc
 * @param options the payload to update the state card
 */
data class ChangeNfcStateCard(
        val options: Map<String, String>
)
