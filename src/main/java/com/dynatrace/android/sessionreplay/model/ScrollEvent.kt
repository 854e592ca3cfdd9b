/*
 * Scroll event holding x and y. The base Event fields default to a random UUID id, the current
 * time, no screenshot, size zero and no metadata.
 */
package com.dynatrace.android.sessionreplay.model

import java.util.Date
import java.util.UUID

class ScrollEvent(
    val x: Int,
    val y: Int,
    id: String = UUID.randomUUID().toString(),
    startTime: Date = Date(),
    screenshotId: String? = null,
    screenshotSize: Long = 0L,
    uiMetadata: UIMetadata? = null
) : Event(id, startTime, screenshotId, screenshotSize, uiMetadata) {

    override fun getEventType(): EventType = EventType.SCROLL

    override fun toString(): String {
        return "ScrollEvent(x=$x, y=$y, type=${getEventType()})"
    }
}
