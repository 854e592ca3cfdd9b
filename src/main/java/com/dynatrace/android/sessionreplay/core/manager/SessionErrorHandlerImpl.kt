/*
 * Turns an API error from a beacon send into a BeaconResult, logging each case and deciding
 * whether the session stops. Server, format and status failures go through the retry manager with
 * two callbacks. The max-retries callback deletes all sync data, stops the session and sets the
 * shared lastResult to STOP_ERROR, which handleError then returns.
 */
package com.dynatrace.android.sessionreplay.core.manager

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.usecases.beacon.model.BeaconResult
import com.dynatrace.android.sessionreplay.core.usecases.sync.DeleteAllSyncDataUseCase
import com.dynatrace.android.sessionreplay.model.APIError

class SessionErrorHandlerImpl constructor(
    private val deleteSyncDataUseCase: DeleteAllSyncDataUseCase,
    private val sessionStopper: SessionStopper,
    private val retryManager: RetryManager
) : SessionErrorHandler {

    /**
     * Shared by handleError and both callbacks, so a callback's value is returned only if
     * handleRetry runs it before returning.
     */
    private var lastResult: BeaconResult = BeaconResult.NETWORK_ERROR

    private val onMaxRetries = {
        deleteSyncDataUseCase.deleteAll()
        sessionStopper.stopSession(true)
        lastResult = BeaconResult.STOP_ERROR
    }

    private val onRetry = {
        lastResult = BeaconResult.NETWORK_ERROR
    }

    override fun handleError(sendDescriptor: String, apiError: APIError): BeaconResult {
        // Reset on every call so an earlier STOP_ERROR is not returned again; network, parameter
        // and unmatched errors yield NETWORK_ERROR.
        lastResult = BeaconResult.NETWORK_ERROR
        when (apiError) {
            is APIError.GenericServerError -> {
                DTLogger.logError("Server error $sendDescriptor: ${apiError.statusCode}")
                retryManager.handleRetry(onMaxRetries, onRetry)
            }
            is APIError.NetworkError -> {
                DTLogger.logError("Network error $sendDescriptor")
            }
            is APIError.InvalidParameter -> {
                DTLogger.logError("Invalid parameter $sendDescriptor: ${apiError.message}")
            }
            is APIError.EmergencyStop -> {
                DTLogger.logError("Emergency stop $sendDescriptor")
                // Stops immediately, but unlike onMaxRetries leaves sync data in place.
                sessionStopper.stopSession(true)
                lastResult = BeaconResult.STOP_ERROR
            }
            is APIError.InvalidResponseFormat -> {
                DTLogger.logError("Invalid response format $sendDescriptor")
                retryManager.handleRetry(onMaxRetries, onRetry)
            }
            is APIError.ResponseStatusError -> {
                DTLogger.logError("Response 200 with status ERROR $sendDescriptor")
                retryManager.handleRetry(onMaxRetries, onRetry)
            }
            else -> {}
        }
        return lastResult
    }

    /**
     * Passes false, where every stop in handleError passes true.
     */
    override fun resume() {
        sessionStopper.stopSession(false)
    }
}
