package com.dynatrace.android.sessionreplay.data.daos

import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.Event
import com.dynatrace.android.sessionreplay.model.Result

interface EventDAO {
    fun insertEvent(
        event: Event,
        visitId: String
    ): Result<Event, DataError>

    /**
     * All reads are typed as Success only and carry no DataError.
     */
    fun getAll(): Result.Success<List<Event>>

    fun getByVisitId(visitId: String): Result.Success<List<Event>>

    /**
     * Takes startTime before endTime.
     */
    fun getByTimeRange(startTime: Long, endTime: Long): Result.Success<List<Event>>

    /**
     * Star-projected result, so callers cannot read a typed value or error.
     */
    fun insertAll(events: ArrayList<Event>): Result<*, *>

    fun deleteEvents(events: ArrayList<Event>)
}
