/*
 * Runs three passes in order: refresh each session's last event time, remove invalid sessions,
 * then process the rest.
 */
package com.dynatrace.android.sessionreplay.core.usecases.session

import com.dynatrace.android.sessionreplay.core.usecases.UseCaseNoParamsNorResult

class ProcessOldSessionsUseCase(
    val refreshAllSessionsEndTimeUseCase: RefreshAllSessionsEndTimeUseCase,
    val removeInvalidSessionsUseCase: RemoveInvalidSessionsUseCase,
    val processAllSessionsUseCase: ProcessAllSessionsUseCase
): UseCaseNoParamsNorResult {
    fun execute() {
        processOld()
    }

    fun processOld() {
        refreshAllSessionsEndTimeUseCase.execute()
        // Passing null means no session is spared as the current one.
        removeInvalidSessionsUseCase.execute(null)
        processAllSessionsUseCase.execute()
    }
}
