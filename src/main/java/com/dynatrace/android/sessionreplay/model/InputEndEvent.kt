/*
 * Event marking the end of input, with its source, final value, duration and the shared
 * modificationId field. value defaults to empty and name to "Unknown".
 */
package com.dynatrace.android.sessionreplay.model

import java.util.Date
import java.util.UUID

class InputEndEvent @JvmOverloads constructor(
    val source: String?,
    val value: String = "",
    val duration: Long,
    val name: String = "Unknown",
    val modificationId: String,
    eventId: String = UUID.randomUUID().toString(),
    startTime: Date = Date(),
    screenshotId: String? = null,
    screenshotSize: Long = 0,
    uiMetadata: UIMetadata? = null
) : Event(eventId, startTime, screenshotId, screenshotSize, uiMetadata) {

    override fun getEventType() = EventType.INPUT_END
}
