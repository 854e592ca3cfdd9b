/*
 * Builds ViewMetadata from a view's hash code as a string, its width and height, and its on-screen
 * top-left position.
 */
package com.dynatrace.android.sessionreplay.tracking.extensions

import android.view.View
import com.dynatrace.android.sessionreplay.tracking.model.ViewMetadata

internal fun View.toViewMetadata(): ViewMetadata =
    IntArray(2).also {
        getLocationOnScreen(it)
    }.let { (x, y) ->
        ViewMetadata(
            this.hashCode().toString(),
            width,
            height,
            x,
            y
        )
    }
