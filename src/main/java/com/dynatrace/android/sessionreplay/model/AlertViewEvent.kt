package com.dynatrace.android.sessionreplay.model

import java.util.Date
import java.util.UUID.randomUUID

/**
 * Each default is taken at construction: a new random UUID and the current time. Without a
 * screenshot, screenshotId is null and screenshotSize 0.
 */
internal class AlertViewEvent(val action: AlertViewAction,
                              id: String = randomUUID().toString(),
                              startTime: Date = Date(),
                              screenshotId: String? = null,
                              screenshotSize: Long = 0,
                              uiMetadata: UIMetadata? = null) : Event(id, startTime, screenshotId, screenshotSize, uiMetadata) {
    /**
     * Fixed for this subclass; callers use getEventType() rather than a type check to tell events
     * apart.
     */
    override fun getEventType(): EventType = EventType.ALERT_VIEW
}
