/*
 * Models a named custom event on top of Event. The id defaults to a random UUID string and the
 * start time to the moment of construction.
 */
package com.dynatrace.android.sessionreplay.model

import java.util.Date
import java.util.UUID.randomUUID

internal class CustomEvent(val name: String,
                           id: String = randomUUID().toString(),
                           startTime: Date = Date(),
                           screenshotId: String? = null,
                           screenshotSize: Long = 0,
                           uiMetadata: UIMetadata? = null) : Event(id,
                                                                   startTime,
                                                                   screenshotId,
                                                                   screenshotSize,
                                                                   uiMetadata) {

    override fun getEventType(): EventType = EventType.CUSTOM

    /**
     * Prints only the name, screenshot id and size; id, start time and uiMetadata are left out, so
     * events with different ids can print identically.
     */
    override fun toString() =
        """CustomEvent(name='$name', screenshotId=$screenshotId, screenshotSize=$screenshotSize)"""
}
