/*
 * Four-state result of a lock NFC request: idle, loading, success, error.
 */
package com.webank.ui.card.settings.screen

sealed class LockNfcEventResult {
    object Idle: LockNfcEventResult()

    object Loading: LockNfcEventResult()

    object Success: LockNfcEventResult()

    object Error: LockNfcEventResult()
}
