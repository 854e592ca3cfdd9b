/*
 * Holds the card id and NFC flag, which default to empty and false.
 */
package com.webank.ui.card.settings.nfc.common

data class SettingsCardArgsData(
    val cardId: String = "",
    val isNfcActivated: Boolean = false,
)
