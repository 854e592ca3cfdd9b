/*
 * Reads one session row from a Cursor into a Session. It derives the visitor id from the visit id,
 * turns integer flags into booleans, keeps a nullable timestamp, and decodes a numeric state code.
 */
package com.dynatrace.android.sessionreplay.data.mappers

import android.database.Cursor
import com.dynatrace.android.sessionreplay.model.Session
import com.dynatrace.android.sessionreplay.model.SessionState

/**
 * Mapper which maps [Cursor] to [Session]
 */
class SessionMapper : Mapper<Cursor, Session> {
    override fun map(source: Cursor): Session {
        val visitId =
            source.getString(source.getColumnIndexOrThrow("visit_id"))
        // The visitor id is the text before the first underscore: "v1_42" gives "v1", and a visit
        // id with no underscore is used whole.
        val visitorId = visitId.split("_")[0]
        val deviceHeight =
            source.getInt(source.getColumnIndexOrThrow("device_height"))
        val deviceWidth =
            source.getInt(source.getColumnIndexOrThrow("device_width"))
        // Only a stored 1 counts as true, so 0, 2 or any other value gives false, and did_crash
        // follows the same rule.
        val isPartiallySent =
            source.getInt(source.getColumnIndexOrThrow("is_partially_sent")) == 1
        val didCrash =
            source.getInt(source.getColumnIndexOrThrow("did_crash")) == 1
        val lastEventTimestampColumnIndex =
            source.getColumnIndexOrThrow("last_event_timestamp")
        // isNull is checked first so that a NULL column becomes a null timestamp instead of
        // whatever getLong returns for NULL.
        val lastEventTimestamp =
            if (source.isNull(lastEventTimestampColumnIndex)) {
                null
            } else {
                source.getLong(lastEventTimestampColumnIndex)
            }
        // Unknown stored values fall back to TRIM_CRASH
        val state =
            when (source.getInt(source.getColumnIndexOrThrow("state"))) {
                // Example: a stored 2 gives FULL, while 7 or -1 give TRIM_CRASH, just like 0.
                0 -> SessionState.TRIM_CRASH
                1 -> SessionState.RECORDING
                2 -> SessionState.FULL
                3 -> SessionState.CRASH
                else -> SessionState.TRIM_CRASH
            }

        return Session(
            visitorId,
            visitId,
            deviceHeight,
            deviceWidth,
            isPartiallySent,
            didCrash,
            lastEventTimestamp,
            state
        )
    }
}
