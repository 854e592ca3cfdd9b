/*
 * Represents the loading of a URL as an Event of type WEB_VIEW_LOAD; when not given, the id is a
 * fresh random UUID and the start time is the moment of construction.
 */
package com.dynatrace.android.sessionreplay.model

import java.util.Date
import java.util.UUID

class WebViewLoadEvent(
    val url: String,
    id: String = UUID.randomUUID().toString(),
    startTime: Date = Date(),
    screenshotId: String? = null,
    screenshotSize: Long = 0,
    uiMetadata: UIMetadata? = null
) :
    Event(id, startTime, screenshotId, screenshotSize, uiMetadata) {
    override fun getEventType(): EventType = EventType.WEB_VIEW_LOAD
    /**
     * Shows only the url and leaves out the fields inherited from Event.
     */
    override fun toString(): String = "WebViewLoadEvent(url='$url')"

}
