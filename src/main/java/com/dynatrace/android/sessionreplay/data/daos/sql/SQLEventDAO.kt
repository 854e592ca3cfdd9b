/*
 * Stores session-replay events in the "event" table and turns rows back into Event objects. Writes
 * go through FromEventMapper to column values, and fromCursor rebuilds each row with
 * ToEventMapper. Gesture events also own checkpoints kept by the CheckpointDAO: they are written
 * after their event row and attached again whenever such a row is read. Insert and update methods
 * return SQLException as DataError.SaveError.
 */
package com.dynatrace.android.sessionreplay.data.daos.sql

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import com.dynatrace.android.sessionreplay.data.daos.CheckpointDAO
import com.dynatrace.android.sessionreplay.data.daos.EventDAO
import com.dynatrace.android.sessionreplay.data.mappers.FromEventMapper
import com.dynatrace.android.sessionreplay.data.mappers.ToEventMapper
import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.Event
import com.dynatrace.android.sessionreplay.model.GestureEvent
import com.dynatrace.android.sessionreplay.model.Result

internal class SQLEventDAO(
    database: SQLiteDatabase,
    private val mapper: ToEventMapper,
    private val reverseMapper: FromEventMapper,
    private val checkpointDAO: CheckpointDAO
) : BaseSqlDAO<Event>(database, "event"), EventDAO  {

    /**
     * Events of one visit, newest start_time first.
     */
    override fun getByVisitId(visitId: String): Result.Success<List<Event>> {
        return Result.Success(query(
            "visit_id = ?", EVENT_DEFAULT_SORT_ORDER, arrayOf(visitId)
        ))
    }

    override fun insertEvent(event: Event, visitId: String): Result<Event, DataError> {
        try {
            val values = reverseMapper.map(event)
            values.put("visit_id", visitId)
            // The visit_id column is not produced by the mapper, so it is added here before the
            // row is written.
            database.insertOrThrow(table, null , values)
        } catch (e: SQLException) {
            return Result.Error(DataError.SaveError(e))
        }

        val eventId = event.eventId

        return try {
            // Checkpoints are written only after the event row exists, since each one refers to
            // the eventId.
            val hasCheckpoints = event is GestureEvent
            if (hasCheckpoints) {
                val checkpoints = (event as GestureEvent).checkpointsView
                checkpoints.forEach {
                    if (checkpointDAO.insertCheckpoint(it, eventId) is Result.Error) {
                        // A failed checkpoint insert is turned into an SQLException so that the
                        // catch below reports it as SaveError; the event row already written stays
                        // in the table.
                        throw SQLException("Checkpoint insert failed for event $eventId")
                    }
                }
            }

            // The stored row is read back so the caller gets the event as fromCursor rebuilds it,
            // with its checkpoints; no matching row gives NotFound.
            val inserted = findFirstByAttribute("_id", eventId)
            inserted?.let {
                Result.Success(it)
            } ?: run {
                Result.Error(DataError.NotFound)
            }
        } catch (e: SQLException) {
            Result.Error(DataError.SaveError(e))
        }
    }

    override fun getAll(): Result.Success<List<Event>> {
        return Result.Success(query(null, null, null))
    }

    override fun deleteEvents(eventIds: ArrayList<String>) {
        if (eventIds.isEmpty()) {
            return
        }

        val formattedIds: ArrayList<String> = arrayListOf()
        // Builds one placeholder per id, e.g. three ids give " ?, ?, ?," and then " ?, ?, ?" once
        // the trailing comma is dropped.
        val questionMarks = eventIds.fold(initial = "") { acc, id ->
            formattedIds.add(id)
            "$acc ?,"
        }.dropLast(1)

        val selection = "_id IN ($questionMarks)"

        database.delete(table, selection, formattedIds.toTypedArray())
    }

    override fun getByTimeRange(startTime: Long, endTime: Long): Result.Success<List<Event>> {
        // Both bounds are inclusive, and results are ordered newest system_time first.
        val selection = "system_time >= ? AND system_time <= ?"
        val selectionArgs = arrayOf(startTime.toString(), endTime.toString())
        val events = query(selection, EVENT_TIME_RANGE_SORT_ORDER, selectionArgs)
        return Result.Success(events)
    }

    override fun insertAll(events: ArrayList<Event>): Result<List<Event>, DataError> {
        return try {
            events.forEach {
                // Only rows whose _id matches an eventId are updated; ids with no row change
                // nothing, yet the whole input list is returned.
                database.update(table, reverseMapper.map(it),
                    "_id = ?", arrayOf(it.eventId)
                )
            }
            Result.Success(events)
        } catch (e: SQLException) {
            Result.Error(DataError.SaveError(e))
        }
    }

    override fun fromCursor(cursor: Cursor): Event {
        val event = mapper.map(cursor)

        val hasCheckpoints = event is GestureEvent
        if (hasCheckpoints) {
            val eventId = event.eventId
            // Checkpoints are looked up by the eventId; a null value leaves the checkpoint list as
            // the mapper built it.
            val result = checkpointDAO.getByVisitId(eventId)
            result.value?.let { checkpoints ->
                for (checkpoint in checkpoints) {
                    (event as GestureEvent).checkpoints.add(checkpoint)
                }
            }
        }

        return event
    }

    companion object {
        private const val EVENT_TIME_RANGE_SORT_ORDER = "system_time DESC"
        private const val EVENT_DEFAULT_SORT_ORDER = "start_time DESC"
    }
}
