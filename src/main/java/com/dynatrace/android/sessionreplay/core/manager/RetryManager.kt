package com.dynatrace.android.sessionreplay.core.manager

/**
 * Interface for managing the retry logic of a sending session data.
 */
interface RetryManager {

    /**
     * A method to handle the retry logic. It invokes either the maxRetriesLambda or the retryLambda.
     *
     * @param maxRetriesLambda Function that should be called when the maximum number of retries is reached.
     * @param retryLambda Function that should be called when a retry is needed.
     */
    fun handleRetry(
        maxRetriesLambda: () -> Unit,
        retryLambda: () -> Unit
    )

    /**
     * Resets the retry counter back to 0 so a new retry can be done.
     */
    fun reset()
}
