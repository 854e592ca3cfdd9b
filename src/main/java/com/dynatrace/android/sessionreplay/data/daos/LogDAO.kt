/*
 * Defines storage for Log entries, which are inserted one at a time and read back by visit.
 */
package com.dynatrace.android.sessionreplay.data.daos

import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.Log
import com.dynatrace.android.sessionreplay.model.Result

interface LogDAO {
    /**
     * The fully qualified Result here is the same type as the imported one.
     */
    fun insertLog(log: Log): com.dynatrace.android.sessionreplay.model.Result<Log, DataError>

    fun getByVisitId(visitId: String): com.dynatrace.android.sessionreplay.model.Result<List<Log>, DataError>
}
