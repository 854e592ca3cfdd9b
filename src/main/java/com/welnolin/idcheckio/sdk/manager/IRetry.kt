package com.welnolin.idcheckio.sdk.manager

/** Told by the retry steps when a retry resets the capture. */
interface IRetry {
    fun onIntegrityRetryExecuted()
    fun onSessionRetryExecuted()
}
