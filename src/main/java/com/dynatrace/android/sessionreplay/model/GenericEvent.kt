/*
 * Event whose type is passed in rather than fixed by the class, so one class can stand for any
 * EventType. Other fields default to a random id, the current time and no screenshot.
 */
package com.dynatrace.android.sessionreplay.model

import java.util.Date
import java.util.UUID

class GenericEvent @JvmOverloads constructor(
    private val eventType: EventType,
    eventId: String = UUID.randomUUID().toString(),
    startTime: Date = Date(),
    screenshotId: String? = null,
    screenshotSize: Long = 0,
    uiMetadata: UIMetadata? = null
) : Event(eventId, startTime, screenshotId, screenshotSize, uiMetadata) {

    override fun getEventType() = eventType
}
