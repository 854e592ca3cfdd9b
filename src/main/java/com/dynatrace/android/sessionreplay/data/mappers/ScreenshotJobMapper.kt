/*
 * Builds a ScreenshotJob from the current Cursor row by reading its text id, visit and visitor
 * ids, screenshot id and stored time.
 */
package com.dynatrace.android.sessionreplay.data.mappers

import android.database.Cursor
import com.dynatrace.android.sessionreplay.model.ScreenshotJob
import java.util.Date

/**
 * Mapper which maps [Cursor] to [ScreenshotJob]
 */
internal class ScreenshotJobMapper : Mapper<Cursor, ScreenshotJob> {
    override fun map(source: Cursor): ScreenshotJob {
        val id = source.getString(source.getColumnIndexOrThrow("id"))
        val time =
            source.getLong(source.getColumnIndexOrThrow("time"))
        // Date(Long) treats the stored value as milliseconds since the epoch, so 1000 becomes one
        // second after it.
        val date = Date(time)
        val visitId =
            source.getString(source.getColumnIndexOrThrow("visit_id"))
        val visitorId =
            source.getString(source.getColumnIndexOrThrow("visitor_id"))
        val screenshotId =
            source.getString(source.getColumnIndexOrThrow("screenshot_id"))

        // The constructor takes visit id, visitor id, screenshot id, date and then the text id.
        return ScreenshotJob(
            visitId,
            visitorId,
            screenshotId,
            date,
            id
        )
    }
}
