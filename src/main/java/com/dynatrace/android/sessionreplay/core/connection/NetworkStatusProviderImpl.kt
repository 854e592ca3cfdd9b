/*
 * Holds one NetworkStatus, starting as UNMETERED_CONNECTION. Reads and writes both lock on the
 * instance, so threads see the latest value.
 */
package com.dynatrace.android.sessionreplay.core.connection

class NetworkStatusProviderImpl(): NetworkStatusProvider {

    private var status: NetworkStatus = NetworkStatus.UNMETERED_CONNECTION

    override fun getStatus(): NetworkStatus = synchronized(this) {
        status
    }

    override fun setStatus(networkStatus: NetworkStatus) = synchronized(this) {
        status = networkStatus
    }
}
