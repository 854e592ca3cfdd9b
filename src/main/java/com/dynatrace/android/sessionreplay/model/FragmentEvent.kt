/*
 * Event for a fragment being shown, holding its name. Every field but fragmentName has a default:
 * a random UUID, the current time and no screenshot.
 */
package com.dynatrace.android.sessionreplay.model

import java.util.Date
import java.util.UUID

class FragmentEvent @JvmOverloads constructor(
    eventId: String = UUID.randomUUID().toString(),
    startTime: Date = Date(),
    screenshotId: String? = null,
    screenshotSize: Long = 0,
    uiMetadata: UIMetadata? = null,
    val fragmentName: String
) : Event(eventId, startTime, screenshotId, screenshotSize, uiMetadata) {

    override fun getEventType() = EventType.FRAGMENT

    /**
     * Adds fragmentName to the screenshot fields. Like the base version, it omits eventId and
     * startTime.
     */
    override fun toString(): String {
        return "FragmentEvent(fragmentName='$fragmentName', screenshotId=$screenshotId, screenshotSize=$screenshotSize, uIMetadata=$uiMetadata)"
    }
}
