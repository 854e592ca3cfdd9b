/*
 * Returns the overlap of two rectangles as a new Rect, or null when they don't overlap.
 */
package com.dynatrace.android.sessionreplay.tracking.extensions

import android.graphics.Rect

internal fun Rect.intersection(rect: Rect): Rect? =
    Rect(this).takeIf {
        it.intersect(rect)
    }
