/*
 * Converts the current Cursor row of the log table into a Log. map only delegates to the companion
 * mapCursorToLog, so code in this module can do the same conversion without a mapper instance.
 */
package com.dynatrace.android.sessionreplay.data.mappers

import android.database.Cursor
import com.dynatrace.android.sessionreplay.model.Log

/**
 * Mapper which maps [Cursor] to [Log]
 */
internal class LogMapper : Mapper<Cursor, Log> {
    override fun map(source: Cursor): Log {
        return mapCursorToLog(source)
    }

    companion object {
        /**
         * Expects the cursor to be positioned on a row, and passes visit id, value, time and then
         * id to the constructor.
         */
        internal fun mapCursorToLog(
            source: Cursor,
        ): Log {
            val id = source.getLong(source.getColumnIndexOrThrow("_id"))
            val visitId =
                source.getString(source.getColumnIndexOrThrow("visit_id"))
            val time = source.getLong(source.getColumnIndexOrThrow("time"))
            val value = source.getString(source.getColumnIndexOrThrow("value"))

            return Log(
                visitId,
                value,
                time,
                id
            )
        }
    }
}
