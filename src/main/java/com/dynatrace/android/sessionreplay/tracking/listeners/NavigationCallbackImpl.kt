/*
 * Forwards each home or recents press to the navigation tracker as a HOME or RECENTS navigation.
 * The tracker is looked up on every call, and the press is dropped when the factory returns none.
 */
package com.dynatrace.android.sessionreplay.tracking.listeners

import com.dynatrace.android.sessionreplay.tracking.trackers.NavigationTracker
import com.dynatrace.android.sessionreplay.tracking.trackers.TrackerFactory

open class NavigationCallbackImpl(private val trackerFactory: TrackerFactory): NavigationCallback {

    override fun onHomePressed() {
        trackerFactory.getNavigationTracker()?.trackNavigation(NavigationTracker.NavigationType.HOME)
    }

    override fun onRecentsPressed() {
        trackerFactory.getNavigationTracker()?.trackNavigation(NavigationTracker.NavigationType.RECENTS)
    }
}
