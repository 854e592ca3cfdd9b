/*
 * Clears all sync state in one call: pending data jobs are deleted, then pending screenshot jobs,
 * then stored screenshots are purged.
 */
package com.dynatrace.android.sessionreplay.core.usecases.sync

import com.dynatrace.android.sessionreplay.core.usecases.UseCaseNoParamsNorResult
import com.dynatrace.android.sessionreplay.core.usecases.datajob.DeleteAllDataJobsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.purge.PurgeScreenshotsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.screenshotjob.DeleteAllScreenshotJobsUseCase

class DeleteAllSyncDataUseCase(
    private val deleteAllDataJobsUseCase: DeleteAllDataJobsUseCase,
    private val deleteAllScreenshotJobsUseCase: DeleteAllScreenshotJobsUseCase,
    private val purgeScreenshotsUseCase: PurgeScreenshotsUseCase
): UseCaseNoParamsNorResult {
    /**
     * The steps run strictly in this order, and if any step throws, the steps after it do not run.
     */
    fun deleteAll() {
        deleteAllDataJobsUseCase.execute()
        deleteAllScreenshotJobsUseCase.deleteAll()
        purgeScreenshotsUseCase.execute()
    }
}
