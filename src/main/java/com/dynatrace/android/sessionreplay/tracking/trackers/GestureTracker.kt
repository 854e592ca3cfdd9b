/*
 * Stores the given tracking observer and exposes it only as a GestureObserver, which may be null.
 */
package com.dynatrace.android.sessionreplay.tracking.trackers

import com.dynatrace.android.sessionreplay.tracking.observer.GestureObserver
import com.dynatrace.android.sessionreplay.tracking.observer.TrackingObserver

class GestureTracker(
    observer: TrackingObserver?
) {

    val observer: GestureObserver? = observer

}
