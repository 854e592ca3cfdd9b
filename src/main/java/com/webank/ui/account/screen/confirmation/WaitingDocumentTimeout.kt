/*
 * Calls onTimeout right away, without suspending or waiting first.
 */
package com.webank.ui.account.screen.confirmation

suspend fun waitingDocumentTimeout(onTimeout: () -> Unit) {
    onTimeout()
}
