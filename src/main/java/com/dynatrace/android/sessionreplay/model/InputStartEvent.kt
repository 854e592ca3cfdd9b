/*
 * Event marking the start of input, with its source, initial value and modificationId. value
 * defaults to empty and name to "Unknown", as in InputEndEvent.
 */
package com.dynatrace.android.sessionreplay.model

import java.util.Date
import java.util.UUID

class InputStartEvent @JvmOverloads constructor(
    val source: String?,
    val value: String = "",
    val name: String = "Unknown",
    val modificationId: String,
    eventId: String = UUID.randomUUID().toString(),
    startTime: Date = Date(),
    screenshotId: String? = null,
    screenshotSize: Long = 0,
    uiMetadata: UIMetadata? = null
) : Event(eventId, startTime, screenshotId, screenshotSize, uiMetadata) {

    override fun getEventType() = EventType.INPUT_START
}
