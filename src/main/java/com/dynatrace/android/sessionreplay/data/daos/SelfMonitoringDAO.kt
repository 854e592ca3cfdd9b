/*
 * Defines read and delete access to serialized self-monitoring data. Reads are by name or all at
 * once, and neither read can fail.
 */
package com.dynatrace.android.sessionreplay.data.daos

import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.selfmonitoring.SelfMonitoringSerializedData

interface SelfMonitoringDAO {
    fun getAll(): Result.Success<List<SelfMonitoringSerializedData>>
    fun getByName(name: String): Result.Success<List<SelfMonitoringSerializedData>>
    /**
     * Deletes exactly the given records, so callers typically pass lists obtained from getAll or
     * getByName.
     */
    fun delete(data: List<SelfMonitoringSerializedData>)
}
