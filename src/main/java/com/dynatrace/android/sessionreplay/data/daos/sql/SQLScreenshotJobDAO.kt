/*
 * Persists ScreenshotJob records in the screenshotjob table, identified by id and grouped by
 * visit_id, with ScreenshotJobMapper turning rows back into jobs.
 */
package com.dynatrace.android.sessionreplay.data.daos.sql

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import com.dynatrace.android.sessionreplay.data.daos.ScreenshotJobDAO
import com.dynatrace.android.sessionreplay.data.mappers.ScreenshotJobMapper
import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.ScreenshotJob

internal class SQLScreenshotJobDAO(
    database: SQLiteDatabase,
    private val mapper: ScreenshotJobMapper
) : BaseSqlDAO<ScreenshotJob>(database, "screenshotjob"), ScreenshotJobDAO {

    override fun getByVisitId(visitId: String): Result.Success<List<ScreenshotJob>> {
        return Result.Success(findByAttribute(this, "visit_id", visitId))
    }

    override fun deleteByVisitId(id: String) {
        // The id passed in is matched against the id column, not visit_id, so this removes the job
        // row with that id.
        deleteByAttribute("id", id)
    }

    override fun deleteAll() {
        // Deletes every row, whatever its visit.
        database.delete(table, null, null)
    }

    override fun getAll(): Result.Success<List<ScreenshotJob>> {
        return Result.Success(query(null, null, null))
    }

    override fun insertScreenshotJob(screenshotJob: ScreenshotJob): Result<ScreenshotJob, DataError> {
        val values = ContentValues().apply {
            put("id", screenshotJob.id)
            put("visit_id", screenshotJob.visitId)
            put("visitor_id", screenshotJob.visitorId)
            // Only the numeric value of the job's time is stored, not the time object itself.
            put("time", screenshotJob.time.time)
            put("screenshot_id", screenshotJob.screenshotId)
        }
        return try {
            // The read-back uses the job's own id, so the returned job is rebuilt from the stored
            // row. SQL failures become SaveError, and a missing row gives NotFound.
            database.insertOrThrow(table, null , values)
            val inserted = findFirstByAttribute("id", screenshotJob.id)
            inserted?.let {
                Result.Success(it)
            } ?: run {
                Result.Error(DataError.NotFound)
            }
        } catch (e: SQLException) {
            Result.Error(DataError.SaveError(e))
        }
    }

    override fun fromCursor(cursor: Cursor): ScreenshotJob {
        return mapper.map(cursor)
    }
}
