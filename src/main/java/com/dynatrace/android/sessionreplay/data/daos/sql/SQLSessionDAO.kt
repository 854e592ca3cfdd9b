/*
 * Stores and reads replay sessions in the "session" table, where visit_id is the primary key.
 * Inserts write every column and then read the row back through get. Updates share a helper that
 * turns the affected row count into NotFound or Success carrying the visit id, and turns an
 * SQLException into UpdateError. Insert failures become SaveError. fromCursor builds each Session
 * with the mapper and then adds the events that the event DAO returns for the same visit id, so
 * building a session also runs an event query.
 */
package com.dynatrace.android.sessionreplay.data.daos.sql

import com.dynatrace.android.sessionreplay.model.resultOrNull
import android.content.ContentValues
import com.dynatrace.android.sessionreplay.model.resultOrNull
import android.database.Cursor
import com.dynatrace.android.sessionreplay.model.resultOrNull
import android.database.SQLException
import com.dynatrace.android.sessionreplay.model.resultOrNull
import android.database.sqlite.SQLiteDatabase

import com.dynatrace.android.sessionreplay.model.resultOrNull
import com.dynatrace.android.sessionreplay.data.daos.EventDAO
import com.dynatrace.android.sessionreplay.model.resultOrNull
import com.dynatrace.android.sessionreplay.data.daos.SessionDAO
import com.dynatrace.android.sessionreplay.model.resultOrNull
import com.dynatrace.android.sessionreplay.data.mappers.Mapper
import com.dynatrace.android.sessionreplay.model.resultOrNull
import com.dynatrace.android.sessionreplay.data.mappers.SessionMapper
import com.dynatrace.android.sessionreplay.model.resultOrNull
import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.resultOrNull
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.resultOrNull
import com.dynatrace.android.sessionreplay.model.Session
import com.dynatrace.android.sessionreplay.model.resultOrNull
import com.dynatrace.android.sessionreplay.model.SessionState

class SQLSessionDAO(
    database: SQLiteDatabase,
    sessionMapper: SessionMapper,
    private val eventDAO: EventDAO
) : BaseSqlDAO<Session>(database, "session"), SessionDAO {
    /**
     * Keeps the concrete SessionMapper only through the Mapper<Cursor, Session> interface, which
     * is all fromCursor needs.
     */
    private val sessionMapper: Mapper<Cursor, Session> = sessionMapper

    override fun getAll(): Result<List<Session>, DataError> {
        // Wraps the list from query, called with no selection, in Success, so this method itself
        // never returns an Error.
        return Result.Success(this.query(null, null, null))
    }

    override fun get(id: String): Result<Session, DataError> {
        // A null from findFirstByAttribute means no row has this visit_id, and it becomes NotFound
        // on the last line.
        val response = findFirstByAttribute(
            "visit_id",
            id
        )?.let {
            Result.Success(
                it
            )
        }
        return response ?: Result.Error(DataError.NotFound)
    }

    /**
     * Sets did_crash to true on one session and returns NotFound when no row has that visit_id.
     */
    override fun updateDidCrash(id: String): Result<String, DataError> {
        val values = ContentValues().apply {
            put(
                "did_crash",
                true
            )
        }
        return updateSession(
            values,
            id
        )
    }

    /**
     * insertOrThrow throws on a constraint violation, such as a visit_id that already exists, and
     * that path returns SaveError. On success, the returned Session is read back from the table,
     * including any events already stored for that visit.
     */
    override fun insertSession(session: Session): Result<Session, DataError> {
        var response: Result<Session, DataError>
        val values = ContentValues().apply {
            put(
                "visit_id",
                session.visitId
            )
            put(
                "device_height",
                session.deviceHeight
            )
            put(
                "device_width",
                session.deviceWidth
            )
            put(
                "is_partially_sent",
                session.isPartiallySent
            )
            put(
                "did_crash",
                session.didCrash
            )
            put(
                "last_event_timestamp",
                session.lastEventTimestamp
            )
            // The state is stored as its value field in the INTEGER state column.
            put(
                "state",
                session.sessionState.value
            )
        }

        return try {
            database.insertOrThrow(
                "session",
                null,
                values
            )
            // Reading back through get means an inserted row that is somehow not found yields
            // NotFound, not Success.
            response = get(session.visitId)
            response
        } catch (e: SQLException) {
            return Result.Error(DataError.SaveError(e))
        }
    }

    override fun updateIsPartiallySent(
        visitId: String,
        isPartiallySent: Boolean
    ): Result<String, DataError> {
        val values = ContentValues().apply {
            put(
                "is_partially_sent",
                isPartiallySent
            )
        }
        return updateSession(
            values,
            visitId
        )
    }

    override fun updateLastEventTimestamp(
        lastEventTimestamp: Long,
        visitId: String
    ): Result<String, DataError> {
        val values = ContentValues().apply {
            put(
                "last_event_timestamp",
                lastEventTimestamp
            )
        }
        return updateSession(
            values,
            visitId
        )
    }

    /**
     * visit_id is the primary key, so renaming to an id that already exists throws and returns
     * UpdateError. Tables that reference session with ON UPDATE CASCADE follow the rename while
     * foreign keys are on. The success value is the old visitId, not newVisitId.
     */
    override fun updateVisitId(
        visitId: String,
        newVisitId: String
    ): Result<String, DataError> {
        val values = ContentValues().apply {
            put(
                "visit_id",
                newVisitId
            )
        }
        return updateSession(
            values,
            visitId
        )
    }

    override fun deleteAll() {
        // A null where clause deletes every session. With foreign keys on, rows in the tables that
        // reference session are deleted too, and checkpoints go with their events.
        database.delete(
            table,
            null,
            null
        )
    }

    override fun deleteSession(visitId: String) {
        // Deleting one session also removes its rows in the referencing tables while foreign keys
        // are on.
        deleteByAttribute(
            "visit_id",
            visitId
        )
    }

    override fun updateState(
        visitId: String,
        state: SessionState
    ): Result<String, DataError> {
        val values = ContentValues().apply {
            put(
                "state",
                state.value
            )
        }
        return try {
            // Uses the same row-count mapping as updateSession, written out inline.
            when (database.update(
                "session",
                values,
                "visit_id = ?",
                arrayOf(visitId)
            )) {
                0 -> {
                    Result.Error(DataError.NotFound)
                }
                else -> {
                    Result.Success(visitId)
                }
            }
        } catch (error: SQLException) {
            Result.Error(DataError.UpdateError(error))
        }
    }

    /**
     * update returns the number of rows changed. Because visit_id is unique, that number is 0 or
     * 1: an unknown id gives 0 and NotFound, and a match gives 1 and Success(visitId). The id is
     * passed as a bound argument, not built into the SQL.
     */
    private fun updateSession(
        values: ContentValues,
        visitId: String
    ): Result<String, DataError> {
        return try {
            when (database.update(
                "session",
                values,
                "visit_id = ?",
                arrayOf(visitId)
            )) {
                0 -> {
                    Result.Error(DataError.NotFound)
                }
                else -> {
                    Result.Success(visitId)
                }
            }
        } catch (error: SQLException) {
            Result.Error(DataError.UpdateError(error))
        }
    }

    override fun fromCursor(cursor: Cursor): Session {
        // The mapper reads the columns at the cursor's current position, so the cursor must
        // already point at a row.
        val session = sessionMapper.map(cursor)
        val result = eventDAO.getByVisitId(session.visitId)
        // If the event lookup returns an Error, resultOrNull is null and no events are added to
        // the session.
        result.resultOrNull?.forEach { session.events.add(it) }
        return session
    }
}
