package com.dynatrace.android.sessionreplay.core.usecases.beacon.model

/**
 * Outcome of sending a beacon: sent, the network failed, the server refused the request, or the
 * server asked to stop sending.
 */
enum class BeaconResult {
    SUCCESS,
    NETWORK_ERROR,
    FAILED_REQUEST,
    STOP_ERROR,
}
