/*
 * Stores Log entries in the log table and reads them back per visit through LogMapper.
 */
package com.dynatrace.android.sessionreplay.data.daos.sql

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import com.dynatrace.android.sessionreplay.data.daos.LogDAO
import com.dynatrace.android.sessionreplay.data.mappers.LogMapper
import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.Log
import com.dynatrace.android.sessionreplay.model.Result

internal class SQLLogDAO (
    database: SQLiteDatabase,
    private val mapper: LogMapper
) : BaseSqlDAO<Log>(database, "log"), LogDAO  {

    /**
     * A visit with no logs gives an empty list, never an error.
     */
    override fun getByVisitId(visitId: String): Result.Success<List<Log>> {
        return Result.Success(findByAttribute(this, "visit_id", visitId))
    }

    override fun insertLog(log: Log): Result<Log, DataError> {
        val values = ContentValues().apply {
            put("_id", log.id)
            put("visit_id", log.visitId)
            put("time", log.time)
            put("value", log.value)
        }
        return try {
            // The row id returned by insertOrThrow, not log.id, is used to find the stored row in
            // _id. No match gives NotFound, and SQL failures give SaveError.
            val id = database.insertOrThrow(table, null , values)
            val inserted = findFirstByAttribute("_id", id.toString())
            inserted?.let {
                Result.Success(it)
            } ?: run {
                Result.Error(DataError.NotFound)
            }
        } catch (e: SQLException) {
            Result.Error(DataError.SaveError(e))
        }
    }

    override fun fromCursor(cursor: Cursor): Log {
        return mapper.map(cursor)
    }
}
