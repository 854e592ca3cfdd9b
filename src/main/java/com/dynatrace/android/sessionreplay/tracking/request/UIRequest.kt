package com.dynatrace.android.sessionreplay.tracking.request

import android.view.View

/**
 * Requires that a fresh current ui state is provided by the usage of a [UIState]
 * @property withFullScreenshot says if requester is interested in a fresh screenshot of the current active [View] and its children
 * @property withViewMetadata says if requester is interested in the current active [UIView] metadata
 */
data class UIRequest(
    val withFullScreenshot: Boolean = true,
    val withViewMetadata: Boolean = true,
    /**
     * When set, this view is used instead of the current active view of [UIState]
     */
    val withView: View? = null
)
