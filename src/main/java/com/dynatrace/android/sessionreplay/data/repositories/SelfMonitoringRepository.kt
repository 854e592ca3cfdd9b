/*
 * Wraps a SelfMonitoringDAO and exposes it as a public read-only property.
 */
package com.dynatrace.android.sessionreplay.data.repositories

import com.dynatrace.android.sessionreplay.data.daos.SelfMonitoringDAO

class SelfMonitoringRepository(
    val selfMonitoringDao: SelfMonitoringDAO
)
