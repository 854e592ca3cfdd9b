/*
 * Holds one tracking observer that must be set before it is read.
 */
package com.dynatrace.android.sessionreplay.core.observer

import com.dynatrace.android.sessionreplay.tracking.observer.TrackingObserver

internal class TrackingObserverProvider {
    lateinit var trackingObserver: TrackingObserver
}
