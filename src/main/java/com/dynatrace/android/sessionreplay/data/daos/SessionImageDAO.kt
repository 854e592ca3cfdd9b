/*
 * Defines storage for SessionImage records, which are inserted one at a time and read back by
 * visit, with failures reported as DataError.
 */
package com.dynatrace.android.sessionreplay.data.daos

import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.SessionImage

interface SessionImageDAO {
    fun insertSessionImage(sessionImage: SessionImage): Result<SessionImage, DataError>
    fun getByVisitId(visitId: String): Result<List<SessionImage>, DataError>
}
