/*
 * Bundles four integer settings and the self-monitoring flags into a data class compared by value.
 */
package com.dynatrace.android.sessionreplay.core.manager.model

internal data class ReplayServerConfig(
    val serverId: Int,
    val retentionTimeInMinutes: Int,
    val maxBeaconSizeKb: Int,
    val dataProtocolVersion: Int,
    val selfMonitoring: SelfMonitoringFlags,
)
