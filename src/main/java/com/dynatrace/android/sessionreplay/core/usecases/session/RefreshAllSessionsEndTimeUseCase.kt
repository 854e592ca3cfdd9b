package com.dynatrace.android.sessionreplay.core.usecases.session

import com.dynatrace.android.sessionreplay.core.usecases.UseCaseNoParamsNorResult

internal class RefreshAllSessionsEndTimeUseCase(
    val getAllSessionsUseCase: GetAllSessionsUseCase,
    val refreshSessionEndTimeUseCase: RefreshSessionEndTimeUseCase
): UseCaseNoParamsNorResult {
    override fun execute() {
        refreshAll()
    }

    /**
     * If the session read fails it yields an empty list, so nothing is refreshed.
     */
    fun refreshAll() {
        getAllSessionsUseCase.execute().forEach {
            refreshSessionEndTimeUseCase.execute(it)
        }
    }
}
