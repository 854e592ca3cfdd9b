/*
 * Rebuilds a SelfMonitoringSerializedData from the current Cursor row. Visit id, creation time and
 * serialization text go to the constructor together with the fixed type. The row's integer id is
 * then set as the counter.
 */
package com.dynatrace.android.sessionreplay.data.mappers

import android.database.Cursor
import com.dynatrace.android.sessionreplay.model.selfmonitoring.SelfMonitoringSerializedData
import com.dynatrace.android.sessionreplay.model.selfmonitoring.SelfMonitoringType

/**
 * Mapper which maps [Cursor] to [SelfMonitoringSerializedData]
 */
internal class SelfMonitoringMapper : Mapper<Cursor, SelfMonitoringSerializedData> {
    override fun map(source: Cursor): SelfMonitoringSerializedData {
        val id = source.getInt(source.getColumnIndexOrThrow("id"))
        val visitId =
            source.getString(source.getColumnIndexOrThrow("visit_id"))
        val creationTime =
            source.getLong(source.getColumnIndexOrThrow("creation_time"))
        val serialization =
            source.getString(source.getColumnIndexOrThrow("serialization"))
        // The stored type is read, but every entry maps to FULL_SESSION_METRIC
        source.getInt(source.getColumnIndexOrThrow("type"))
        val type = SelfMonitoringType.FULL_SESSION_METRIC

        return SelfMonitoringSerializedData(
            visitId,
            creationTime,
            serialization,
            type
        ).apply {
            // counter is assigned in apply after construction, so the row id is not a constructor
            // argument.
            counter = id
        }
    }
}
