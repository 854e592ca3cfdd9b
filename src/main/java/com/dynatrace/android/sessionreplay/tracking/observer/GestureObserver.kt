package com.dynatrace.android.sessionreplay.tracking.observer

import com.dynatrace.android.sessionreplay.tracking.model.GestureMetadata
import com.dynatrace.android.sessionreplay.tracking.model.TouchMetadata
import java.util.Date

/**
 * Gesture observer
 */
interface GestureObserver {

    /**
     * Triggered when user performs a touch on any [View]
     */
    fun onTouch(date: Date, duration: Long, touch: TouchMetadata)

    /**
     * Triggered when user performs a gesture on any [View]
     */
    fun onGesture(date: Date, gesture: GestureMetadata)

}
