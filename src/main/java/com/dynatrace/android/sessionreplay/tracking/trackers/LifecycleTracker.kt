/*
 * Keeps the observer holder and UI state together with lifecycle flags and a set of active
 * activities.
 */
package com.dynatrace.android.sessionreplay.tracking.trackers

import com.dynatrace.android.sessionreplay.tracking.listeners.UIState
import com.dynatrace.android.sessionreplay.tracking.observer.ObserverHolder
import com.dynatrace.android.sessionreplay.tracking.utils.ActivityIdentity

class LifecycleTracker(
    val observerHolder: ObserverHolder,
    val uiState: UIState
) {

    internal val activityIdentity: ActivityIdentity = ActivityIdentity

    /**
     * A HashSet, so adding an equal string-and-integer pair twice keeps one entry.
     */
    val activeActivities = HashSet<Pair<String, Int>>()

    var active = false

    var isChangingConfigurations = false

}
