/*
 * Event for a system navigation press. It needs an explicit startTime and never carries a
 * screenshot or UI metadata.
 */
package com.dynatrace.android.sessionreplay.model

import java.util.Date
import java.util.UUID

class NavigationEvent @JvmOverloads constructor(
    val navType: NavigationType,
    eventId: String = UUID.randomUUID().toString(),
    startTime: Date
) : Event(eventId, startTime, null, 0, null) {
    /**
     * Joins getEventType() with navType, for example "… of BACK".
     */
    override fun toString(): String {
        return "${getEventType()} of $navType"
    }
    override fun getEventType() = EventType.NAVIGATION
}
