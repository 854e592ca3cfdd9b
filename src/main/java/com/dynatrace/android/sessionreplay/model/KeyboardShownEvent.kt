/*
 * Event for the keyboard being shown, holding its on-screen position in keyboardFrame. The other
 * fields take the usual random id, current time and empty screenshot defaults.
 */
package com.dynatrace.android.sessionreplay.model

import java.util.Date
import java.util.UUID

class KeyboardShownEvent @JvmOverloads constructor(
    val keyboardFrame: KeyboardPosition,
    eventId: String = UUID.randomUUID().toString(),
    startTime: Date = Date(),
    screenshotId: String? = null,
    screenshotSize: Long = 0,
    uiMetadata: UIMetadata? = null
) : Event(eventId, startTime, screenshotId, screenshotSize, uiMetadata) {

    override fun getEventType() = EventType.KEYBOARD_SHOWN

    /**
     * Includes keyboardFrame, but, like the base version, omits eventId and startTime.
     */
    override fun toString(): String {
        return "KeyboardShownEvent(keyboardFrame=$keyboardFrame, screenshotId=$screenshotId, screenshotSize=$screenshotSize, uIMetadata=$uiMetadata)"
    }
}
