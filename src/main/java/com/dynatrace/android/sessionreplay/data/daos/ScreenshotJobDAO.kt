/*
 * Defines storage for ScreenshotJob records. They are inserted singly, read by visit or all at
 * once, and deleted by visit or all at once.
 */
package com.dynatrace.android.sessionreplay.data.daos

import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.ScreenshotJob

interface ScreenshotJobDAO {
    fun insertScreenshotJob(screenshotJob: ScreenshotJob): Result<ScreenshotJob, DataError>
    /**
     * Can fail with DataError, while getAll below is typed as Success and cannot.
     */
    fun getByVisitId(visitId: String): com.dynatrace.android.sessionreplay.model.Result<List<ScreenshotJob>, DataError>
    fun deleteByVisitId(visitId: String)
    fun deleteAll()
    /**
     * Returns jobs across every visit, unlike getByVisitId.
     */
    fun getAll(): com.dynatrace.android.sessionreplay.model.Result.Success<List<ScreenshotJob>>
}
