/*
 * Turns window key events into navigation tracking while recording is enabled. The single matched
 * key code and action pair records a BACK navigation through the window tracker's navigation
 * tracker, and every other key event is ignored.
 */
package com.dynatrace.android.sessionreplay.core.manager.listeners

import android.view.KeyEvent
import com.dynatrace.android.sessionreplay.tracking.TrackingManager
import com.dynatrace.android.sessionreplay.tracking.model.UIKeyEvent
import com.dynatrace.android.sessionreplay.tracking.trackers.NavigationTracker
import com.dynatrace.android.window.OnKeyEventListener

internal class ReplayOnKeyEventListener : OnKeyEventListener {

    override fun onKeyEvent(keyEvent: KeyEvent) {
        if (TrackingManager.enabled.get()) {
            // key event processed only if recording is running
            val windowTracker = TrackingManager.windowTracker
            val uIKeyEvent = UIKeyEvent(keyEvent)

            @Suppress("MagicNumber")
            when (Pair(keyEvent.keyCode, keyEvent.action)) {
                Pair(4, 1) -> {
                    // The safe call skips tracking when the factory returns no navigation tracker.
                    windowTracker.trackerFactory.getNavigationTracker()?.trackNavigation(NavigationTracker.NavigationType.BACK)
                }
            }
        }
    }
}
