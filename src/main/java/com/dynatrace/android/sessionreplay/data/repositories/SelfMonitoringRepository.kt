package com.dynatrace.android.sessionreplay.data.repositories

import com.dynatrace.android.sessionreplay.data.daos.SelfMonitoringDAO

internal class SelfMonitoringRepository(
    private val selfMonitoringDao: SelfMonitoringDAO
)
