/*
 * Models a compound-button event that carries an action on top of Event. Every Event argument has
 * a default, so only the action is required; the rest fall back to a random UUID id, the current
 * time, no screenshot, zero size and no metadata.
 */
package com.dynatrace.android.sessionreplay.model

import java.util.Date
import java.util.UUID.randomUUID

internal class CompoundButtonEvent(val action: CompoundButtonAction,
                                   id: String = randomUUID().toString(),
                                   startTime: Date = Date(),
                                   screenshotId: String? = null,
                                   screenshotSize: Long = 0,
                                   uiMetadata: UIMetadata? = null) : Event(id,
                                                                           startTime,
                                                                           screenshotId,
                                                                           screenshotSize,
                                                                           uiMetadata) {
    /**
     * Returns COMPOUND_BUTTON whatever the action, so ON, OFF and UNDEFINED events share one event
     * type.
     */
    override fun getEventType(): EventType = EventType.COMPOUND_BUTTON
}
