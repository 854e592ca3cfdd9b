/*
 * Records an event for an existing session. It looks up the session, moves any screenshot the
 * event refers to out of temporary storage, and saves the event under the session's visit id. The
 * event object in params is mutated in place before saving.
 */
package com.dynatrace.android.sessionreplay.core.usecases.event

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.UseCaseNoResult
import com.dynatrace.android.sessionreplay.core.usecases.screenshot.MoveScreenshotFromTmpUseCase
import com.dynatrace.android.sessionreplay.core.usecases.session.GetSessionUseCase
import com.dynatrace.android.sessionreplay.model.Event
import com.dynatrace.android.sessionreplay.model.Result

internal class TrackEventUseCase(
    private val saveEventUseCase: SaveEventUseCase,
    private val getSessionUseCase: GetSessionUseCase,
    private val moveScreenshotFromTmpUseCase: MoveScreenshotFromTmpUseCase,
) : UseCaseNoResult<TrackEventUseCase.Params> {

    data class Params(val visitId: String, val event: Event) : UseCase.Params()

    fun trackEvent(params: Params) {
        /**
         * If the session lookup fails the method returns at once, so neither the screenshot move
         * nor the save happens.
         */
        getSessionUseCase.getSession(params.visitId).run {
            when (this) {
                is Result.Success -> { value }
                is Result.Error -> { return }
            }
        }.also { session ->
            params.event.apply {
                screenshotId?.let { screenshotId ->
                    moveScreenshotFromTmpUseCase.moveScreenshot(
                        MoveScreenshotFromTmpUseCase.Params(session.visitId, screenshotId)
                    ).let { result ->
                        if (result is Result.Error) {
                            // When the move fails, the screenshot reference and size are cleared
                            // so the saved event carries no screenshot; for example, a
                            // screenshotId with size 2048 becomes null and 0.
                            this.screenshotId = null
                            this.screenshotSize = 0L
                        }
                    }
                }
            }.also {
                // The save result is ignored here, and SaveEventUseCase logs its own failures.
                saveEventUseCase.saveEvent(SaveEventUseCase.SaveEventParams(it, session.visitId))
            }
        }
    }
}
