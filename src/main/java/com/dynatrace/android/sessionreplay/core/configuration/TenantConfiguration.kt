/*
 * Exposes protocol version, maximum beacon size and self-monitoring level as integers.
 */
package com.dynatrace.android.sessionreplay.core.configuration

interface TenantConfiguration {
    fun getProtocolVersion(): Int
    fun getMaxBeaconSize(): Int
    fun getSelfMonitoringLevel(): Int
}
