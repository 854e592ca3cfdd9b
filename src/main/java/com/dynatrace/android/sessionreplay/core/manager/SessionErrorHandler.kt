package com.dynatrace.android.sessionreplay.core.manager

import com.dynatrace.android.sessionreplay.core.usecases.beacon.model.BeaconResult
import com.dynatrace.android.sessionreplay.model.APIError

/**
 * Interface for handling error responses from the Replay Server.
 * If the max retries are reached or a stop server instruction is received, it will stop the session
 * through the implementation of the SessionStopper.
 */
interface SessionErrorHandler {

    /**
     * Handles the given APIError for the described send and returns the resulting BeaconResult.
     */
    fun handleError(sendDescriptor: String, apiError: APIError): BeaconResult

    /**
     * Resumes the session.
     */
    fun resume()
}
