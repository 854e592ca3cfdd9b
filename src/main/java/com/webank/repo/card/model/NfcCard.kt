package com.webank.repo.card.model

/**
 * Generic data about activation of nfc for card
 * @param isNfcActivated value to know if nfc is activated
 */
data class NfcCard(
        val isNfcActivated: Boolean
)
