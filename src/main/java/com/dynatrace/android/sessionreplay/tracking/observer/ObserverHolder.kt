/*
 * Holds one mutable, nullable tracking observer that callers can share and replace.
 */
package com.dynatrace.android.sessionreplay.tracking.observer

class ObserverHolder {

    var observer: TrackingObserver? = null

}
