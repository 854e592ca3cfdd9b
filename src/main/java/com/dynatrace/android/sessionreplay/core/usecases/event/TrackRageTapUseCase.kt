/*
 * Flags the touch events in a system-time window through UpdateRageTapTouchesUseCase and reports
 * how many were updated. It first reads all events between the two system times and hands them to
 * the update. It then compares the returned count with the expected number of touches.
 */
package com.dynatrace.android.sessionreplay.core.usecases.event

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.Result

internal class TrackRageTapUseCase(
    private val getAllEventsBetweenSystemTimesUseCase: GetAllEventsBetweenSystemTimesUseCase,
    private val updateRageTapTouchesUseCase: UpdateRageTapTouchesUseCase,
) : UseCase<TrackRageTapUseCase.Params, Result<Int, DataError>> {

    fun trackRageTap(params: Params): Result<Int, DataError> =
        getAllEventsBetweenSystemTimesUseCase.getAllEventsBetweenSystemTimes(
            GetAllEventsBetweenSystemTimesUseCase.Params(params.systemStartTime, params.systemEndTime)
        ).run {
            when (this) {
                is Result.Success -> {
                    // Every event in the window goes to the update, which keeps only TouchEvent
                    // instances.
                    with(
                        updateRageTapTouchesUseCase.updateRageTapTouches(
                            UpdateRageTapTouchesUseCase.Params(value)
                        )
                    ) {
                        when (this) {
                            is Result.Success -> {
                                value.size
                                    .also {
                                        // A mismatch only logs a warning, and the actual count is
                                        // still returned; for example, numOfTouches 3 with 2
                                        // updated events yields Success(2).
                                        if (it != params.numOfTouches)
                                            DTLogger.logWarning("Total RageTap touches different than total updated events")
                                    }
                                    .let {
                                        Result.Success(it)
                                    }
                            }
                            is Result.Error -> {
                                DTLogger.logError("Error updating RageTap touches: $error")
                                // The update's DataError is passed through as is.
                                Result.Error(error)
                            }
                        }
                    }
                }
                is Result.Error -> {
                    DTLogger.logError("Error getting RageTap touches")
                    // The read error carries only Unit, so it is mapped to DataError.NotFound
                    // whatever the real cause.
                    Result.Error(DataError.NotFound)
                }
            }
        }

    data class Params(val systemStartTime: Long, val systemEndTime: Long, val numOfTouches: Int) : UseCase.Params()
}
