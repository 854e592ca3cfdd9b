/*
 * Turns the current Cursor row of a data job into a DataJob by reading its text id, protocol
 * version, raw data blob and visit id by column name.
 */
package com.dynatrace.android.sessionreplay.data.mappers

import android.database.Cursor
import com.dynatrace.android.sessionreplay.model.DataJob

/**
 * Mapper which maps [Cursor] to [DataJob]
 */
internal class DataJobMapper : Mapper<Cursor, DataJob> {
    override fun map(source: Cursor): DataJob {
        val id = source.getString(source.getColumnIndexOrThrow("id"))
        val version =
            source.getInt(source.getColumnIndexOrThrow("protocol_version"))
        val data = source.getBlob(source.getColumnIndexOrThrow("data"))
        val visitId =
            source.getString(source.getColumnIndexOrThrow("visit_id"))
        // The text id goes last, after version, data and visit id.
        return DataJob(version, data, visitId, id)
    }
}
