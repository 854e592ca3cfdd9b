/*
 * Stores gesture checkpoints in the checkpoint table, each tied to an event through its event_id
 * column, and turns rows back into Checkpoint objects through CheckpointMapper. Despite its name,
 * getByVisitId filters on event_id.
 */
package com.dynatrace.android.sessionreplay.data.daos.sql

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import com.dynatrace.android.sessionreplay.data.daos.CheckpointDAO
import com.dynatrace.android.sessionreplay.data.mappers.CheckpointMapper
import com.dynatrace.android.sessionreplay.model.Checkpoint
import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.Result

internal class SQLCheckpointDAO(
    database: SQLiteDatabase,
    private val mapper: CheckpointMapper
) : BaseSqlDAO<Checkpoint>(database, "checkpoint"), CheckpointDAO  {

    override fun getByVisitId(eventId: String): Result.Success<List<Checkpoint>> {
        return Result.Success(findByAttribute(this, "event_id", eventId))
    }

    override fun insertCheckpoint(checkpoint: Checkpoint, eventId: String): Result<Checkpoint, DataError> {
        val values = ContentValues().apply {
            put("_id", checkpoint.id)
            put("elapsed_time", checkpoint.elapsedTime)
            put("x", checkpoint.x)
            put("y", checkpoint.y)
            put("event_id", eventId)
        }
        return try {
            // The row id returned by insertOrThrow is looked up in the _id column, so success
            // means a row with that _id can be read back; otherwise NotFound is returned, and SQL
            // failures become SaveError.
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

    override fun fromCursor(cursor: Cursor): Checkpoint {
        return mapper.map(cursor)
    }
}
