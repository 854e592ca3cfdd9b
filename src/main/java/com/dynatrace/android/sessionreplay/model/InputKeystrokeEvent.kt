/*
 * Event for one keystroke's value. It carries a modificationId field like the input start and end
 * events, with the usual id, time and screenshot defaults.
 */
package com.dynatrace.android.sessionreplay.model

import java.util.Date
import java.util.UUID

class InputKeystrokeEvent @JvmOverloads constructor(
    val keystrokeValue: String,
    val modificationId: String,
    eventId: String = UUID.randomUUID().toString(),
    startTime: Date = Date(),
    screenshotId: String? = null,
    screenshotSize: Long = 0,
    uiMetadata: UIMetadata? = null
) : Event(eventId, startTime, screenshotId, screenshotSize, uiMetadata) {

    override fun getEventType(): EventType = EventType.INPUT_KEYSTROKE
}
