/*
 * Wraps a MotionEvent and exposes it unchanged through a read-only property.
 */
package com.dynatrace.android.sessionreplay.tracking.model

import android.view.MotionEvent

internal class UIMotionEvent(
    val event: MotionEvent
)
