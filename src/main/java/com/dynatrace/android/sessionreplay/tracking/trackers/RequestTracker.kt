/*
 * Answers a UIRequest by resolving a view, then building the metadata and screenshot the request
 * asks for. These are returned together in a UIResponse. If a requested part cannot be produced,
 * an internal exception is raised and turned into an error response, so callers never see it
 * thrown.
 */
package com.dynatrace.android.sessionreplay.tracking.trackers

import com.dynatrace.android.sessionreplay.tracking.extensions.toViewMetadata
import com.dynatrace.android.sessionreplay.tracking.helpers.ScreenshotHandler
import com.dynatrace.android.sessionreplay.tracking.listeners.UIState
import com.dynatrace.android.sessionreplay.tracking.model.UIView
import com.dynatrace.android.sessionreplay.tracking.request.UIRequest
import com.dynatrace.android.sessionreplay.tracking.request.UIResponse

class RequestTracker(
    private val uiState: UIState,
    private val screenshotHandler: ScreenshotHandler
) {

    /**
     * Inner exception to manage error cases from references that can be nullified during the process
     */
    private inner class InvalidUiStateException(val error: UIResponse.Error) : IllegalStateException()

    /**
     * Metadata is checked before the screenshot. So when both are requested and no view is found,
     * the error is NO_VIEW_METADATA. With neither requested, the response is empty and carries no
     * error.
     */
    fun processRequest(request: UIRequest): UIResponse {
        return try {
            val uiView = request.withView?.let { UIView(it) } ?: uiState.currentView
            val viewMetadata = if (request.withViewMetadata) {
                val error = UIResponse.Error.NO_VIEW_METADATA
                uiView?.view?.toViewMetadata() ?: throw InvalidUiStateException(
                    error
                )
            } else null
            val bitmap = if (request.withFullScreenshot) {
                val error = UIResponse.Error.NO_BITMAP
                uiView?.let { screenshotHandler.takeScreenshot(it) } ?: throw InvalidUiStateException(error)
            } else null
            UIResponse(viewMetadata, bitmap)
        } catch (exception: InvalidUiStateException) {
            UIResponse(error = exception.error)
        }
    }


}
