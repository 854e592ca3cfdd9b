/*
 * Gesture event made of checkpoints in list order. It never carries a screenshot or UI metadata.
 */
package com.dynatrace.android.sessionreplay.model

import java.util.Date
import java.util.UUID

/**
 * List of touch events based on timestamps.
 */
internal class GestureEvent @JvmOverloads constructor(
    eventId: String = UUID.randomUUID().toString(),
    startTime: Date = Date()
) : Event(eventId, startTime, null, 0, null), Durable {

    /**
     * Throws NoSuchElementException while checkpoints is empty. Example: start 1000 ms and first
     * elapsedTime 50 give 1050.
     */
    override val timestamp: Date get() = Date(startTime.time + checkpoints.first().elapsedTime)

    override fun getEventType(): EventType = EventType.GESTURE

    val checkpoints = mutableListOf<Checkpoint>()
    /**
     * Returns the same list, not a copy.
     */
    val checkpointsView: MutableList<Checkpoint>
        get() = checkpoints
}
