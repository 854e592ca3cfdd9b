/*
 * Defines storage for events. Events can be inserted singly for a visit or in bulk, and read all
 * at once, by visit or by time range. Deletion is done by id, and every read and insert reports
 * failures as DataError.
 */
package com.dynatrace.android.sessionreplay.data.daos

import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.Event
import com.dynatrace.android.sessionreplay.model.Result

interface EventDAO {
    fun insertEvent(
        event: Event,
        visitId: String
    ): Result<Event, DataError>

    fun getAll(): Result<List<Event>, DataError>

    fun getByVisitId(visitId: String): Result<List<Event>, DataError>

    /**
     * Takes two millisecond-style Long bounds; whether each end is inclusive is up to the
     * implementation.
     */
    fun getByTimeRange(startTime: Long, endTime: Long): Result<List<Event>, DataError>

    fun insertAll(events: ArrayList<Event>): Result<List<Event>, DataError>

    /**
     * Deletes by event id strings, not by Event objects.
     */
    fun deleteEvents(eventIds: ArrayList<String>)
}
