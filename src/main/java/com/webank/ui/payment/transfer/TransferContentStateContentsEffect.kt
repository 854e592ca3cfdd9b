package com.webank.ui.payment.transfer

import kotlinx.coroutines.CoroutineScope

/**
 * Effect block that runs the captured callback once it is launched.
 */
class TransferContentStateContentsEffect internal constructor(private val `$onContinue`: () -> Unit) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope goes unused; the callback runs each time the effect launches.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        `$onContinue`()
    }
}
