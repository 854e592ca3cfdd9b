/*
 * Carries the result of a UI request: metadata and a screenshot on success, or an error whose
 * message says which requested part was missing.
 */
package com.dynatrace.android.sessionreplay.tracking.request

import android.graphics.Bitmap
import com.dynatrace.android.sessionreplay.tracking.model.ViewMetadata

data class UIResponse(
    val viewMetadata: ViewMetadata? = null,
    val bitmap: Bitmap? = null,
    val error: Error? = null
) {
    enum class Error(val message: String) {
        NO_VIEW_METADATA("There is no current view metadata and it was requested"),
        NO_BITMAP("Cannot get screenshot and it was requested"),
    }
}
