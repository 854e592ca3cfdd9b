package com.dynatrace.android.sessionreplay.model

import java.util.Date

/**
 * Unlike the other events here, id and startTime have no defaults and must be given.
 */
class TouchEvent(
    val timeOffsetMillis: Long,
    val x: Int,
    val y: Int,
    val duration: Long,
    id: String,
    startTime: Date
) : Event(id, startTime, null, 0, null), Durable {
    override fun getEventType(): EventType = EventType.TOUCH
    var handled: Boolean = false

    /**
     * The start time plus the duration. A start of 1000 ms with a duration of 250 gives 1250 ms.
     */
    override val timestamp: Date get() = Date(startTime.time + duration)
}
