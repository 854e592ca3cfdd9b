/*
 * Event for the keyboard being hidden. It adds no fields; id, time and screenshot use the shared
 * defaults.
 */
package com.dynatrace.android.sessionreplay.model

import java.util.Date
import java.util.UUID

class KeyboardHiddenEvent @JvmOverloads constructor(
    eventId: String = UUID.randomUUID().toString(),
    startTime: Date = Date(),
    screenshotId: String? = null,
    screenshotSize: Long = 0,
    uiMetadata: UIMetadata? = null
) : Event(eventId, startTime, screenshotId, screenshotSize, uiMetadata) {

    override fun getEventType() = EventType.KEYBOARD_HIDDEN
}
