/*
 * Models a display-view event with no fields beyond Event. Every argument has a default, so
 * DisplayViewEvent() gives a random UUID id, the current time, no screenshot, zero size and no
 * metadata.
 */
package com.dynatrace.android.sessionreplay.model

import java.util.Date
import java.util.UUID.randomUUID

/**
 * Carries no data of its own beyond Event; only getEventType() sets it apart.
 */
internal class DisplayViewEvent(id: String = randomUUID().toString(),
                                startTime: Date = Date(),
                                screenshotId: String? = null,
                                screenshotSize: Long = 0,
                                uiMetadata: UIMetadata? = null) : Event(id,
                                                                        startTime,
                                                                        screenshotId,
                                                                        screenshotSize,
                                                                        uiMetadata) {
    override fun getEventType(): EventType = EventType.DISPLAY_VIEW
}
