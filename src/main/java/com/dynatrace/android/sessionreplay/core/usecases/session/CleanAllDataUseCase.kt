/*
 * Wipes stored data in three steps: deletes the sessions, purges screenshots, then clears
 * self-monitoring data; execute just calls cleanAll.
 */
package com.dynatrace.android.sessionreplay.core.usecases.session

import com.dynatrace.android.sessionreplay.core.usecases.UseCaseNoParamsNorResult
import com.dynatrace.android.sessionreplay.core.usecases.purge.PurgeScreenshotsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.selfmonitor.CleanSelfMonitoringUseCase

class CleanAllDataUseCase(
    val deleteAllSessionsUseCase: DeleteAllSessionsUseCase,
    val purgeScreenshotsUseCase: PurgeScreenshotsUseCase,
    val cleanSelfMonitoringUseCase: CleanSelfMonitoringUseCase
): UseCaseNoParamsNorResult {
    fun execute() {
        cleanAll()
    }

    /**
     * The steps run in this fixed order, and an exception from one skips those after it.
     */
    fun cleanAll() {
        deleteAllSessionsUseCase.deleteAll()
        purgeScreenshotsUseCase.execute()
        cleanSelfMonitoringUseCase.clean()
    }
}
