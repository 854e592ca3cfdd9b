package com.dynatrace.android.sessionreplay.tracking.trackers

import com.dynatrace.android.sessionreplay.tracking.listeners.UIState
import com.dynatrace.android.sessionreplay.tracking.observer.ObserverHolder
import com.dynatrace.android.sessionreplay.tracking.utils.ActivityIdentity

class LifecycleTracker(
    private val observerHolder: ObserverHolder,
    private val uiState: UIState
) {

    private val activityIdentity: ActivityIdentity = ActivityIdentity

    /**
     * A set, so adding the same key twice keeps only one entry.
     */
    private val activityKeys = HashSet<Pair<String, Int>>()

    var active = false

}
