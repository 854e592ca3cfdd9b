/*
 * Maps each NavigationType to one observer call stamped with the current time: back starts a
 * navigation, home ends one, and recents changes it. Nothing is reported without an observer or a
 * current view.
 */
package com.dynatrace.android.sessionreplay.tracking.trackers

import com.dynatrace.android.sessionreplay.tracking.listeners.UIState
import com.dynatrace.android.sessionreplay.tracking.observer.NavigationObserver
import com.dynatrace.android.sessionreplay.tracking.observer.TrackingObserver
import java.util.Date

/**
 * Reports the system navigation keys (back, home, recents) to the observer while a screen is shown.
 */
class NavigationTracker(
    observer: TrackingObserver?,
    private val uiState: UIState
) {

    /**
     * Held as a NavigationObserver, so the tracking observer passed in is reached only through its
     * navigation callbacks.
     */
    private val observer: NavigationObserver? = observer

    fun trackNavigation(type: NavigationType) {
        val observer = observer ?: return
        if (uiState.currentView == null) return
        when (type) {
            NavigationType.BACK -> observer.onNavigationStart(Date())
            NavigationType.HOME -> observer.onNavigationEnd(Date())
            NavigationType.RECENTS -> observer.onNavigationChange(Date())
        }
    }

    enum class NavigationType {
        BACK,
        HOME,
        RECENTS
    }
}
