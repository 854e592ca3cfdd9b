package com.webank.androidapp.initializer

import io.didomi.sdk.functionalinterfaces.DidomiCallable

/**
 * Holds the initializer only to reach its logger. Both outcomes log at info level.
 */
class DidomiEventCallback(
    val initializer: DidomiInitializer,
    val callbackType: Int
) : DidomiCallable {
    override fun call() {
        // 0 is the error callback, anything else the ready callback
        when (callbackType) {
            0 -> initializer.logger.logInfo("Didomi error happened")
            else -> initializer.logger.logInfo("Didomi is now ready")
        }
    }
}
