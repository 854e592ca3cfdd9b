package com.dynatrace.android.sessionreplay.data.daos

import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.Session
import com.dynatrace.android.sessionreplay.model.SessionState

interface SessionDAO {
    fun insertSession(session: Session): Result<Session, DataError>

    fun getAll(): Result<List<Session>, DataError>

    /**
     * Both get and getStateByVisitId return a Session for a visitId.
     */
    fun get(visitId: String): Result<Session, DataError>

    fun getStateByVisitId(visitId: String): Result<Session, DataError>

    /**
     * On success, the update methods return a String, not the changed Session.
     */
    fun updateState(visitId: String, sessionState: SessionState): Result<String, DataError>

    fun updateSessionStatus(visitId: String, status: String): Result<String, DataError>

    fun updateDidCrash(visitId: String, didCrash: Boolean): Result<String, DataError>

    /**
     * Takes endTime before visitId, unlike the other updates.
     */
    fun updateEndTime(endTime: Long, visitId: String): Result<String, DataError>

    /**
     * The deletes return nothing, so callers get no failure or count.
     */
    fun deleteSession(visitId: String)

    fun deleteAll()


}
