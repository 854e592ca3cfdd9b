/*
 * Event recording screen orientation, height and width as raw Ints. Screenshot fields, id and time
 * default as in the other events.
 */
package com.dynatrace.android.sessionreplay.model

import java.util.Date
import java.util.UUID

/**
 * orientation, height and width are not part of equality or hash.
 */
class ResolutionEvent @JvmOverloads constructor(
    val orientation: Int,
    val height: Int,
    val width: Int,
    eventId: String = UUID.randomUUID().toString(),
    startTime: Date = Date(),
    screenshotId: String? = null,
    screenshotSize: Long = 0,
    uiMetadata: UIMetadata? = null
) : Event(eventId, startTime, screenshotId, screenshotSize, uiMetadata) {

    override fun getEventType(): EventType {
        return EventType.RESOLUTION
    }
}
