/*
 * Gets and sets the current NetworkStatus shared between callers.
 */
package com.dynatrace.android.sessionreplay.core.connection

interface NetworkStatusProvider {
    fun getStatus(): NetworkStatus
    fun setStatus(networkStatus: NetworkStatus)
}
