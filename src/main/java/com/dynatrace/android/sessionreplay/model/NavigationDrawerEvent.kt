/*
 * Event for a navigation drawer opening or closing. It takes the usual defaults for id, current
 * time and screenshot fields.
 */
package com.dynatrace.android.sessionreplay.model

import java.util.Date
import java.util.UUID

class NavigationDrawerEvent @JvmOverloads constructor(
    val action: NavigationDrawerAction,
    eventId: String = UUID.randomUUID().toString(),
    startTime: Date = Date(),
    screenshotId: String? = null,
    screenshotSize: Long = 0,
    uiMetadata: UIMetadata? = null
) : Event(eventId, startTime, screenshotId, screenshotSize, uiMetadata) {

    override fun getEventType(): EventType {
        return EventType.NAVIGATION_DRAWER
    }

    /**
     * Adds action to the screenshot fields. Because NavigationDrawerAction overrides toString to
     * return name, this prints OPEN or CLOSE.
     */
    override fun toString(): String {
        return "NavigationDrawerEvent(action=$action, screenshotId=$screenshotId, screenshotSize=$screenshotSize, uIMetadata=$uiMetadata)"
    }
}
