/*
 * Runs the injected job sync use case once for each execute call, taking no input and returning
 * nothing, through a private helper.
 */
package com.dynatrace.android.sessionreplay.core.usecases.flow

import com.dynatrace.android.sessionreplay.core.usecases.UseCaseNoParamsNorResult
import com.dynatrace.android.sessionreplay.core.usecases.sync.SyncJobsUseCase

internal class AppBackgroundedFlow(
    private val syncJobsUseCase: SyncJobsUseCase,
) : UseCaseNoParamsNorResult {
    fun execute() {
        syncJobs()
    }

    private fun syncJobs() {
        syncJobsUseCase.execute()
    }
}
