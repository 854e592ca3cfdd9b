package com.dynatrace.android.sessionreplay.core.manager

/**
 * The RetryManager class that implements the RetryManger interface.
 * By default, the Session Replay SDK retries sending data to the replay server up to 3 times.
 *
 */
class RetryManagerImpl() : RetryManager {

    private var retryCount = 0

    override fun handleRetry(maxRetriesLambda: () -> Unit, retryLambda: () -> Unit) {
        // With MAX_RETRY 3, calls one to three run retryLambda; the fourth resets the count and
        // runs maxRetriesLambda.
        if (retryCount < MAX_RETRY) {
            ++retryCount
            retryLambda()
        } else {
            retryCount = 0
            maxRetriesLambda()
        }
    }

    override fun reset() {
        retryCount = 0
    }

    companion object {
        private const val MAX_RETRY = 3
    }
}
