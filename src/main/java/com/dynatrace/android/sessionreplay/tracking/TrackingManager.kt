/*
 * Holds the global tracking switch and the factories, and forwards scroll positions to the scroll
 * tracker. The lateinit properties must be assigned before they are read; reading one earlier
 * throws UninitializedPropertyAccessException. Because of @JvmStatic, Java can call trackScroll as
 * a static method.
 */
package com.dynatrace.android.sessionreplay.tracking

import android.view.View
import com.dynatrace.android.sessionreplay.tracking.interceptors.impl.InterceptorFactoryImpl
import com.dynatrace.android.sessionreplay.tracking.listeners.WindowTracker
import com.dynatrace.android.sessionreplay.tracking.model.UIView
import com.dynatrace.android.sessionreplay.tracking.trackers.TrackerFactoryImpl
import java.util.concurrent.atomic.AtomicBoolean

internal object TrackingManager {
    val enabled = AtomicBoolean(false)
    lateinit var trackerFactory: TrackerFactoryImpl
    lateinit var interceptorFactory: InterceptorFactoryImpl
    lateinit var windowTracker: WindowTracker

    @JvmStatic
    fun trackScroll(view: View, posX: Int, posY: Int) {
        // While disabled, the method returns without reading trackerFactory, so calls that arrive
        // before setup do not throw.
        if (enabled.get()) {
            // If there is no scroll tracker, nothing is recorded; otherwise the view is wrapped in
            // a UIView before it is passed on.
            trackerFactory.getScrollTracker()?.trackScroll(
                view = UIView(view),
                scrollX = posX,
                scrollY = posY
            )
        }

    }
}
