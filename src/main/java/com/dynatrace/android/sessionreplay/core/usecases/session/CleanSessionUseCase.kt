/*
 * Removes one session by visit id, then runs a screenshot purge; execute just calls cleanSession.
 */
package com.dynatrace.android.sessionreplay.core.usecases.session

import com.dynatrace.android.sessionreplay.core.usecases.UseCaseNoResult
import com.dynatrace.android.sessionreplay.core.usecases.purge.PurgeScreenshotsUseCase

class CleanSessionUseCase(
    val deleteSessionUseCase: DeleteSessionUseCase,
    val purgeScreenshotsUseCase: PurgeScreenshotsUseCase
): UseCaseNoResult<String> {
    fun execute(params: String) {
        cleanSession(params)
    }

    fun cleanSession(visitId: String) {
        deleteSessionUseCase.execute(DeleteSessionUseCase.Params(visitId))
        // The purge gets no visit id, so what it removes does not depend on which session was
        // deleted.
        purgeScreenshotsUseCase.execute()
    }
}
