/*
 * Maps the current Cursor row of a session image to a SessionImage holding its visit id,
 * screenshot id and text id. Unlike most mappers here, the class is public rather than internal.
 */
package com.dynatrace.android.sessionreplay.data.mappers

import android.database.Cursor
import com.dynatrace.android.sessionreplay.model.SessionImage

/**
 * Mapper which maps [Cursor] to [SessionImage]
 */
class SessionImageMapper : Mapper<Cursor, SessionImage> {
    override fun map(source: Cursor): SessionImage {
        val id = source.getString(source.getColumnIndexOrThrow("id"))
        val visitId =
            source.getString(source.getColumnIndexOrThrow("visit_id"))
        val screenshotId =
            source.getString(source.getColumnIndexOrThrow("screenshot_id"))

        return SessionImage(
            visitId,
            screenshotId,
            id
        )
    }
}
