/*
 * Exposes the given tracking observer, which may be null, as a GestureObserver.
 */
package com.dynatrace.android.sessionreplay.tracking.trackers

import com.dynatrace.android.sessionreplay.tracking.observer.GestureObserver
import com.dynatrace.android.sessionreplay.tracking.observer.TrackingObserver

class TouchTracker(observer: TrackingObserver?) {
    val gestureObserver: GestureObserver? = observer
}
