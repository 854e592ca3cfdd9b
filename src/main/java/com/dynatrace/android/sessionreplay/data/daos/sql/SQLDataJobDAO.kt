/*
 * Persists DataJob records in the datajob table, keyed by their id column and grouped by visit_id,
 * with DataJobMapper converting rows back into DataJob objects.
 */
package com.dynatrace.android.sessionreplay.data.daos.sql

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import com.dynatrace.android.sessionreplay.data.daos.DataJobDAO
import com.dynatrace.android.sessionreplay.data.mappers.DataJobMapper
import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.DataJob
import com.dynatrace.android.sessionreplay.model.Result

internal class SQLDataJobDAO(
    database: SQLiteDatabase,
    private val mapper: DataJobMapper
) : BaseSqlDAO<DataJob>(database, "datajob"), DataJobDAO {

    override fun getByVisitId(visitId: String): List<DataJob> {
        return findByAttribute(this, "visit_id", visitId)
    }

    override fun deleteById(id: String) {
        deleteByAttribute("id", id)
    }

    override fun deleteAll() {
        // Passing a null selection and null arguments deletes every row of the table.
        database.delete(table, null, null)
    }

    override fun insertDataJob(job: DataJob): Result<DataJob, DataError> {
        val values = ContentValues().apply {
            put("id", job.id)
            put("protocol_version", job.version)
            put("data", job.data)
            put("visit_id", job.visitId)
        }
        return try {
            // Unlike the checkpoint and log DAOs, the read-back uses the job's own id rather than
            // the returned row id. The returned DataJob is therefore what the mapper builds from
            // the stored row, and any SQL failure becomes SaveError.
            database.insertOrThrow(table, null , values)
            val inserted = findFirstByAttribute("id", job.id)
            inserted?.let {
                Result.Success(it)
            } ?: run {
                Result.Error(DataError.NotFound)
            }
        } catch (e: SQLException) {
            Result.Error(DataError.SaveError(e))
        }
    }

    override fun fromCursor(cursor: Cursor): DataJob {
        return mapper.map(cursor)
    }
}
