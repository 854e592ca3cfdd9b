/*
 * Forwards each touch event, wrapped as a UIMotionEvent, to the window tracker, but only while
 * tracking is enabled. Events that arrive while it is disabled are dropped.
 */
package com.dynatrace.android.sessionreplay.core.manager.listeners

import android.view.MotionEvent
import com.dynatrace.android.sessionreplay.tracking.TrackingManager
import com.dynatrace.android.sessionreplay.tracking.model.UIMotionEvent
import com.dynatrace.android.window.OnTouchEventListener

internal class ReplayOnTouchEventListener : OnTouchEventListener {

    override fun onTouchEvent(motionEvent: MotionEvent) {
        if (TrackingManager.enabled.get()) {
            TrackingManager.windowTracker.onTouchEvent(UIMotionEvent(motionEvent))
        }
    }
}
