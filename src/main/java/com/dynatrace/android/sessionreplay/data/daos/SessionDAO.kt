/*
 * Defines storage for Session records keyed by visitId. It covers insert, lookup and per-field
 * updates for the crash flag, state, visitId, partial-send flag and last event time, plus deletion
 * of one or all sessions. Each update returns Result<String, DataError> instead of the changed
 * Session.
 */
package com.dynatrace.android.sessionreplay.data.daos

import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.Session
import com.dynatrace.android.sessionreplay.model.SessionState

interface SessionDAO {
    fun insertSession(session: Session): Result<Session, DataError>

    fun getAll(): Result<List<Session>, DataError>

    fun get(visitId: String): Result<Session, DataError>

    /**
     * Takes no flag value; it only identifies the session whose crash flag is updated.
     */
    fun updateDidCrash(visitId: String): Result<String, DataError>

    fun updateState(visitId: String, sessionState: SessionState): Result<String, DataError>

    /**
     * Re-keys a session: later lookups must use newVisitId.
     */
    fun updateVisitId(visitId: String, newVisitId: String): Result<String, DataError>

    fun updateIsPartiallySent(visitId: String, isPartiallySent: Boolean): Result<String, DataError>

    /**
     * Takes lastEventTimestamp before visitId, unlike the other updates.
     */
    fun updateLastEventTimestamp(lastEventTimestamp: Long, visitId: String): Result<String, DataError>

    /**
     * Returns nothing, so a failed or missing delete is not reported to the caller.
     */
    fun deleteSession(visitId: String)

    fun deleteAll()


}
