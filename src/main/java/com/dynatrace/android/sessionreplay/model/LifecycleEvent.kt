package com.dynatrace.android.sessionreplay.model

import java.util.Date
import java.util.UUID

/**
 * A lifecycle event, like entering or leaving the app.
 */
class LifecycleEvent @JvmOverloads constructor(
    val action: LifecycleAction,
    eventId: String = UUID.randomUUID().toString(),
    startTime: Date
) : Event(eventId, startTime, null, 0, null) {

    override fun getEventType() = EventType.LIFECYCLE
}
