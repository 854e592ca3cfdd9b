package com.webank.ui.account.screen.confirmation

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

/**
 * Waits 30 seconds, then calls onTimeout once, on the caller's coroutine.
 */
suspend fun waitingDocumentTimeout(onTimeout: () -> Unit) {
    delay(30.seconds)
    onTimeout()
}
