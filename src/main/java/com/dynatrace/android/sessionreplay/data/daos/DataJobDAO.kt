/*
 * Defines storage for DataJob records, read by visit, inserted one at a time and deleted by id or
 * all at once.
 */
package com.dynatrace.android.sessionreplay.data.daos

import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.DataJob
import com.dynatrace.android.sessionreplay.model.Result

interface DataJobDAO {
    /**
     * Returns a plain list with no error channel, unlike insertDataJob.
     */
    fun getByVisitId(visitId: String): List<DataJob>
    fun insertDataJob(dataJob: DataJob): Result<DataJob, DataError>
    fun deleteById(id: String)
    fun deleteAll()
}
