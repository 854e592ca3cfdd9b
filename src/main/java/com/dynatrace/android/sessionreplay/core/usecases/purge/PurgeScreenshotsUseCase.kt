/*
 * Purges screenshots in two steps: fetch the ids of active screenshots, then pass that list to the
 * delete-all use case and return its Result<Long, Unit>.
 */
package com.dynatrace.android.sessionreplay.core.usecases.purge

import com.dynatrace.android.sessionreplay.core.usecases.UseCaseNoParams
import com.dynatrace.android.sessionreplay.core.usecases.screenshot.DeleteAllScreenshotsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.screenshot.GetAllActiveScreenshotIdsUseCase
import com.dynatrace.android.sessionreplay.model.Result

class PurgeScreenshotsUseCase(
    private val getAllActiveScreenshotIdsUseCase: GetAllActiveScreenshotIdsUseCase,
    private val deleteAllScreenshotsUseCase: DeleteAllScreenshotsUseCase,
) : UseCaseNoParams<Result<Long, Unit>> {
    fun execute(): Result<Long, Unit> {
        // If the id lookup fails, its error value is discarded, Result.Error(Unit) is returned,
        // and no delete is attempted.
        return when (val result = getAllActiveScreenshotIdsUseCase.getAllActiveScreenshotIds()) {
            is Result.Success -> {
                val params = DeleteAllScreenshotsUseCase.DeleteAllScreenshotsUseCaseParams(result.value)
                // The delete-all use case runs only after a successful lookup, and its Result is
                // returned unchanged.
                deleteAllScreenshotsUseCase.deleteAll(params)
            }
            is Result.Error -> Result.Error(Unit)
        }
    }
}
