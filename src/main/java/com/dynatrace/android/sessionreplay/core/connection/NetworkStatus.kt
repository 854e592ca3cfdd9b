/*
 * Connection state of the device: none, metered, or unmetered.
 */
package com.dynatrace.android.sessionreplay.core.connection

enum class NetworkStatus {
    NO_CONNECTION,
    METERED_CONNECTION,
    UNMETERED_CONNECTION,
}
