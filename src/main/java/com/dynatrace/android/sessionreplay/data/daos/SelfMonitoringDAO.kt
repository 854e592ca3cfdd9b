package com.dynatrace.android.sessionreplay.data.daos

import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.selfmonitoring.SelfMonitoringSerializedData

interface SelfMonitoringDAO {
    fun getAll(): Result.Success
    fun getByName(name: String): Result.Success
    /**
     * Returns nothing, so insert failures are never reported to the caller.
     */
    fun insertAll(data: List<SelfMonitoringSerializedData>)
}
