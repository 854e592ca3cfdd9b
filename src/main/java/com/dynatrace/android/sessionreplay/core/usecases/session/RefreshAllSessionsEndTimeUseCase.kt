/*
 * Updates each session's last event time, one at a time, from that session's own events; sessions
 * without events are left unchanged.
 */
package com.dynatrace.android.sessionreplay.core.usecases.session

import com.dynatrace.android.sessionreplay.core.usecases.UseCaseNoParamsNorResult

class RefreshAllSessionsEndTimeUseCase(
    val getAllSessionsUseCase: GetAllSessionsUseCase,
    val refreshSessionEndTimeUseCase: RefreshSessionEndTimeUseCase
): UseCaseNoParamsNorResult {
    fun execute() {
        refreshAll()
    }

    fun refreshAll() {
        getAllSessionsUseCase.execute().forEach {
            refreshSessionEndTimeUseCase.execute(it)
        }
    }
}
