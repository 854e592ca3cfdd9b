/*
 * Wraps a dismiss callback as a function object; invoking it calls the callback.
 */
package com.webank.androidapp.ui.screen.mainapp

class TransactionDetailDismissAction(
    private val onDismiss: () -> Unit
): () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
