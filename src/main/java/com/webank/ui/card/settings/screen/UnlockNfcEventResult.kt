/*
 * Four-state result of an unlock NFC request: idle, loading, success, error.
 */
package com.webank.ui.card.settings.screen

sealed class UnlockNfcEventResult {
    object Idle: UnlockNfcEventResult()

    object Loading: UnlockNfcEventResult()

    object Success: UnlockNfcEventResult()

    object Error: UnlockNfcEventResult()
}
